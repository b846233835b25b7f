// Declaration of a renamed Firebase Crashlytics internal (CrashlyticsReportWithSessionId): members as the first commit calls them, trivial bodies.
package reports;

import model.CrashReport;

public class SessionReport {
    public final String sessionId;
    public final CrashReport report;

    public SessionReport(String sessionId, CrashReport report) {
        this.sessionId = sessionId;
        this.report = report;
    }
}
