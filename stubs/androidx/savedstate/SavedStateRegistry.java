// Stand-in for androidx.savedstate.SavedStateRegistry (AndroidX, not served here): keeps the registered state providers by key.
package androidx.savedstate;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class SavedStateRegistry {
    private final Map<String, SavedStateProvider> providers = new HashMap<>();

    public void registerSavedStateProvider(String key, SavedStateProvider provider) {
        providers.put(key, provider);
    }

    public SavedStateProvider getSavedStateProvider(String key) {
        return providers.get(key);
    }

    public interface SavedStateProvider {
        Bundle saveState();
    }
}
