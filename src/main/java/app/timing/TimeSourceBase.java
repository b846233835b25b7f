package app.timing;

public abstract class TimeSourceBase implements TimeSource {
    public static final int ZERO_INDEX;
    public static final long startNanos;
    public static final int marker = 0;

    static {
        ZERO_INDEX = 0;
        startNanos = System.nanoTime();
    }

    // Nanoseconds passed since this class was loaded.
    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
