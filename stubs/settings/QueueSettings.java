// Declaration of a renamed Firebase Crashlytics internal (report-queue settings): members as the first commit calls them, trivial bodies.
package settings;

public class QueueSettings {
    public final double ratePerMinute;
    public final long stepSeconds;
    public final double backoffBase;

    public QueueSettings(double ratePerMinute, long stepSeconds, double backoffBase) {
        this.ratePerMinute = ratePerMinute;
        this.stepSeconds = stepSeconds;
        this.backoffBase = backoffBase;
    }
}
