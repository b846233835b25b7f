package text;

// Outlined StringBuilder creation.
public final class StringBuilderUtil {
    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
