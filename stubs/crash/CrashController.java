// Declaration of Crashlytics' CrashlyticsController (renamed internal): its background worker.
package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public class CrashController {
    public Worker worker = new Worker();

    public static class Worker {
        public <T> Task<T> submitTask(Callable<T> callable) {
            return Tasks.forResult(null);
        }
    }
}
