// Declaration of nanojson's JsonObject (renamed; nanojson is not served): members as app/mapping (dead extractor roles) calls them.
package h4;

import java.util.LinkedHashMap;

public class b_2 extends LinkedHashMap<String, Object> {
    public b_2 e(String key) {
        Object value = get(key);
        return value instanceof b_2 ? (b_2) value : new b_2();
    }

    public String f(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int c(String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }
}
