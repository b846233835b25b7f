package app.ads;

/** Holds the object an ad result goes back to (the download screen whose selected stream is saved after the interstitial). */
public final class TargetHolder {
    public final Object target;
    public final int kind;

    public TargetHolder(Object target) {
        this(target, 0);
    }

    public TargetHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
