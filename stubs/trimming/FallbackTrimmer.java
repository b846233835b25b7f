// Declaration of Crashlytics' RemoveRepeatsStrategy (renamed): returns the trace as given.
package trimming;

import crash.StackTraceTrimmer;

public class FallbackTrimmer implements StackTraceTrimmer {
    public FallbackTrimmer(int maxRepetitions) {
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        return stackTrace;
    }
}
