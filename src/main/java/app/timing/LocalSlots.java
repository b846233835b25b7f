package app.timing;

public abstract class LocalSlots {
    public static final int DEFAULT_INDEX;

    // Creates four per-thread slots when the class is loaded.
    static {
        DEFAULT_INDEX = 0;
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
