// Stand-in for androidx.lifecycle.ViewModelStore (AndroidX, not served here).
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, ViewModel> map = new HashMap<>();

    public final void put(String key, ViewModel vm) { ViewModel old = map.put(key, vm); if (old != null) old.clear(); }

    public final ViewModel get(String key) { return map.get(key); }

    public final void clear() { for (ViewModel vm : map.values()) vm.clear(); map.clear(); }
}
