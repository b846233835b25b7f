// Declaration of jsoup's StringUtil builder pool (renamed internal): borrows and returns StringBuilders.
package text;

public final class BuilderPool {
    public static final Pool builders = new Pool();

    public static StringBuilder borrowBuilder() {
        return new StringBuilder(8192);
    }

    public static String releaseBuilder(StringBuilder builder) {
        return builder.toString();
    }

    public static final class Pool {
        public void recycle(StringBuilder builder) {
        }
    }
}
