// Stand-in for androidx.core.graphics.Insets (AndroidX, not served here).
package androidx.core.graphics;

public final class Insets {
    public final int left, top, right, bottom;

    private Insets(int left, int top, int right, int bottom) { this.left = left; this.top = top; this.right = right; this.bottom = bottom; }

    public static Insets toCompatInsets(android.graphics.Insets i) { return new Insets(i.left, i.top, i.right, i.bottom); }
}
