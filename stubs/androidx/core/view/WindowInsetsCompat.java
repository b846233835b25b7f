// Stand-in for androidx.core.view.WindowInsetsCompat (AndroidX, not served here): wraps the platform WindowInsets.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;
import androidx.core.graphics.Insets;

public class WindowInsetsCompat {
    private final WindowInsets insets;

    private WindowInsetsCompat(WindowInsets insets) { this.insets = insets; }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) { return new WindowInsetsCompat(insets); }

    public WindowInsets toWindowInsets() { return insets; }

    public Insets getInsets(int typeMask) { return Insets.toCompatInsets(insets.getInsets(typeMask)); }

    public boolean isVisible(int typeMask) { return insets.isVisible(typeMask); }

    public boolean isConsumed() { return insets.isConsumed(); }

    public int getSystemWindowInsetLeft() { return insets.getSystemWindowInsetLeft(); }

    public int getSystemWindowInsetTop() { return insets.getSystemWindowInsetTop(); }

    public int getSystemWindowInsetRight() { return insets.getSystemWindowInsetRight(); }

    public int getSystemWindowInsetBottom() { return insets.getSystemWindowInsetBottom(); }

    public WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsCompat(new WindowInsets.Builder(insets).setSystemWindowInsets(android.graphics.Insets.of(left, top, right, bottom)).build());
    }

    public static final class Type {
        private Type() {}

        public static int systemBars() { return WindowInsets.Type.systemBars(); }
    }
}
