package app.timing;

import app.timing.ValueTimeMark;

public final class MonotonicTimeSource implements TimeSource {
    public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();

    @Override
    public final ValueTimeMark mark() {
        long elapsed = TimeSourceBase.elapsedNanos();
        return new ValueTimeMark(elapsed);
    }

    @Override
    public final String toString() {
        int zeroIndex = TimeSourceBase.ZERO_INDEX;
        return "TimeSource(System.nanoTime())";
    }
}
