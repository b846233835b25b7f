// Declaration of a renamed WorkManager internal (WorkerWrapper): members as the first commit calls them, trivial bodies.
package work;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import java.util.concurrent.Future;

public class WorkerRunner {
    public static final String TAG = "WM-WorkerWrapper";
    public WorkSpec workSpec;
    public Future workFuture;
    public ListenableWorker worker;
    public ListenableWorker.Result result;

    public void finishWork() {
    }
}
