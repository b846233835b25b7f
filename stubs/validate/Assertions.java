// Declaration of jsoup's Validate (renamed internal): checks that throw on a false condition.
package validate;

public final class Assertions {
    public static void checkArgument(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    public static void checkState(boolean condition) {
        if (!condition) throw new IllegalStateException();
    }
}
