// Declaration of Crashlytics' CrashlyticsController (renamed internal): the calls of a dead send-reports role.
package reports;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class CrashController {
    public ReportingCoordinator reportingCoordinator = new ReportingCoordinator();

    public static Task<Void> logAppExceptionEvent(CrashController controller) {
        return Tasks.forResult(null);
    }

    public static class ReportingCoordinator {
        public Task<Void> sendReports(Executor executor, String sessionId) {
            return Tasks.forResult(null);
        }
    }
}
