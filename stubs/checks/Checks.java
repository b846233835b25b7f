// Declaration of Glide's Preconditions (renamed internal): checkNotNull throws when the value is null.
package checks;

public final class Checks {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
