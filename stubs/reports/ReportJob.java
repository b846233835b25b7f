// Declaration of a Crashlytics internal (renamed): the controller a dead role reads.
package reports;

public class ReportJob {
    public CrashController controller;
}
