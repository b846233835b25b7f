// Declaration of a Firebase Remote Config internal (renamed) as StartupTask/TaskCompletionHandler call it: no server here, so a fetch brings nothing new and the defaults file in res serves.
package app.configfetch;

import android.content.Context;
import android.content.SharedPreferences;

import app.tasks.IdentityContinuation;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** ConfigFetchHandler with its settings store; fetched holds values a fetch brought (none: no server here). */
public final class RemoteConfigSettings {
    public static long minimumFetchInterval = 43200L;
    public final Store store;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final Fetcher fetcher = new Fetcher();
    public final Executor callbackExecutor = IdentityContinuation.INSTANCE;
    public JSONObject fetched;

    public RemoteConfigSettings(Context context) {
        store = new Store(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
    }

    public static final class Store {
        public final SharedPreferences preferences;

        Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }

    /** The task a fetch waits for first (installation id in Firebase): done at once. */
    public static final class Fetcher {
        public Task<Void> getTask() {
            return Tasks.forResult(null);
        }
    }
}
