// Stand-in for androidx.core.view.ViewCompat (AndroidX, not served here): the platform View calls it wraps.
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    public static java.util.WeakHashMap<android.view.View, Object> sViewPropertyAnimatorMap;

    protected ViewCompat() {}

    public static void setOnApplyWindowInsetsListener(View v, OnApplyWindowInsetsListener listener) {
        v.setOnApplyWindowInsetsListener(listener == null ? null
                : (view, insets) -> listener.onApplyWindowInsets(view, WindowInsetsCompat.toWindowInsetsCompat(insets, view)).toWindowInsets());
    }

    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return WindowInsetsCompat.toWindowInsetsCompat(view.onApplyWindowInsets(insets.toWindowInsets()), view);
    }

    public static WindowInsetsCompat getRootWindowInsets(View view) {
        return view.getRootWindowInsets() == null ? null : WindowInsetsCompat.toWindowInsetsCompat(view.getRootWindowInsets(), view);
    }

    public static int getLayoutDirection(View view) { return view.getLayoutDirection(); }

    public static void requestApplyInsets(View view) { view.requestApplyInsets(); }

    public static ViewPropertyAnimatorCompat animate(View view) { return new ViewPropertyAnimatorCompat(view); }
}
