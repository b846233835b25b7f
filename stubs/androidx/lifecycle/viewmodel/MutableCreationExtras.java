// Stand-in for androidx.lifecycle.viewmodel.MutableCreationExtras (AndroidX, not served here).
package androidx.lifecycle.viewmodel;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {}

    public void set(Object key, Object value) { map.put(key, value); }
}
