// Declaration of androidx.datastore's PreferenceDataStoreSingletonDelegate (internal, renamed; androidx.datastore not served).
package androidx.datastore.preferences;

import kotlinx.coroutines.CoroutineScope;

public class c_2 {
    public c_2(String name, i1.c_2 corruptionHandler, Object produceMigrations, CoroutineScope scope) {
    }
}
