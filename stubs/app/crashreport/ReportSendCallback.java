// Stand-in for Crashlytics ReportQueue's schedule callback (a lambda, renamed): completes the send task with the report or the error.
package app.crashreport;

import com.google.android.gms.tasks.TaskCompletionSource;

import reports.SessionReport;

public class ReportSendCallback {
    private final TaskCompletionSource task;
    private final SessionReport report;

    public ReportSendCallback(ReportRateLimiter limiter, TaskCompletionSource task, boolean isStartup, SessionReport report) {
        this.task = task;
        this.report = report;
    }

    public void onSchedule(Exception error) {
        if (error != null) {
            task.setException(error);
            return;
        }
        task.setResult(report);
    }
}
