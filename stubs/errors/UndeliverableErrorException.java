// Declaration of a library internal (renamed or not served here) that only a dead library role of AppUtils uses: members as called.
package errors;

/** RxJava UndeliverableException with its message built by the caller. */
public final class UndeliverableErrorException extends IllegalStateException {
    public UndeliverableErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
