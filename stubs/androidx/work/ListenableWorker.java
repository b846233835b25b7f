// Stand-in for androidx.work.ListenableWorker (WorkManager, not served here): the worker type and its Result.
package androidx.work;

import java.util.concurrent.Future;

public abstract class ListenableWorker {
    public abstract Future<Result> startWork();

    public abstract static class Result {
    }
}
