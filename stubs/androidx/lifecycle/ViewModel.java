// Stand-in for androidx.lifecycle.ViewModel (AndroidX, not served here).
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {}

    final void clear() { onCleared(); }
}
