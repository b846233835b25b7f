// Declaration of kotlin.ResultKt.createFailure (stdlib internal, renamed): wraps the throwable.
package results;

public final class Failures {
    public static Object create(Throwable exception) {
        return new Failure(exception);
    }

    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
