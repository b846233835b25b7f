package app.timing;

import A5.f_2;

public final class MonotonicTimeSource implements TimeSource {
    public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();

    @Override
    public final f_2 mark() {
        long elapsed = TimeSourceBase.elapsedNanos();
        return new f_2(elapsed);
    }

    @Override
    public final String toString() {
        int zeroIndex = TimeSourceBase.ZERO_INDEX;
        return "TimeSource(System.nanoTime())";
    }
}
