// Declaration of an androidx.core internal (ViewCompat's static map, renamed): members as the first commit calls them.
package androidx.core.view;

import java.util.WeakHashMap;

public class a0_2 {
    public static WeakHashMap<Object, Object> a;

    // removeAccessibilityAction = k, notifyViewAccessibilityStateChangedIfNeeded = h, replaceAccessibilityAction = l.
    public static void k(int actionId, android.view.View view) {
    }

    public static void h(int changeType, android.view.View view) {
    }

    public static void l(android.view.View view, S.e_2 action, V0.f_2 command) {
    }
}
