// Declaration of androidx.lifecycle.LegacySavedStateHandleController as a renamed dead role calls it: attach = a.
package androidx.lifecycle;

public final class Q_2 {
    public static void a(X_2 model, Object registry, Object lifecycle) {
    }
}
