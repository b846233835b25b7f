// Declaration of Glide's Preconditions (renamed internal): check throws when the value is null.
package util;

public final class NotNull {
    public static void check(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }
}
