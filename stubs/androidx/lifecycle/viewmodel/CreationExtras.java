// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (AndroidX, not served here): extra values for a view-model factory.
package androidx.lifecycle.viewmodel;

import java.util.HashMap;

public abstract class CreationExtras {
    protected final HashMap<Object, Object> map = new HashMap<>();

    public Object get(Object key) { return map.get(key); }
}
