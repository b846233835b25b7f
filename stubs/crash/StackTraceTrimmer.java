// Declaration of Crashlytics' StackTraceTrimmingStrategy (renamed): members as the first commit calls them.
package crash;

public interface StackTraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
