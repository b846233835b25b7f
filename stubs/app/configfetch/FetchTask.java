// Declaration of a Firebase Remote Config internal (renamed) as StartupTask/TaskCompletionHandler call it: no server here, so a fetch brings nothing new and the defaults file in res serves.
package app.configfetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/** The fetch itself: there is no Remote Config server here, so it succeeds with nothing new. */
public final class FetchTask implements Continuation<Object, Task<Void>> {
    public final RemoteConfigSettings settings;
    public final long minimumInterval;
    public final Map<String, String> headers;

    public FetchTask(RemoteConfigSettings settings, long minimumInterval, Map<String, String> headers) {
        this.settings = settings;
        this.minimumInterval = minimumInterval;
        this.headers = headers;
    }

    @Override
    public Task<Void> then(Task<Object> task) {
        return Tasks.forResult(null);
    }
}
