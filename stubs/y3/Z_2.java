// Declaration of Crashlytics' CrashlyticsReport.Session.OperatingSystem (renamed): the constructor called.
package y3;

public class Z_2 {
    public Z_2(int platform, String version, String buildVersion, boolean jailbroken) {
    }
}
