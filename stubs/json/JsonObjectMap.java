// Declaration of nanojson's JsonObject (renamed; nanojson not served): a map.
package json;

public class JsonObjectMap extends java.util.LinkedHashMap<String, Object> {
}
