// Declaration of nanojson's JsonWriterException (renamed; nanojson not served).
package json;

public class JsonWriteException extends RuntimeException {
    public JsonWriteException(String message) {
        super(message);
    }
}
