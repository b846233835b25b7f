// Declaration of Firebase encoders' EncodingException (renamed).
package encoders;

public class EncodingError extends RuntimeException {
    public EncodingError(String message) {
        super(message);
    }
}
