// Stand-in for androidx.work.WorkerParameters (WorkManager, not served here): only the RuntimeExtras type.
package androidx.work;

public final class WorkerParameters {
    public static class RuntimeExtras {
    }
}
