// Declaration of a renamed Firebase Crashlytics internal (CrashlyticsReport): members as the first commit calls them, trivial bodies.
package model;

public class CrashReport {
}
