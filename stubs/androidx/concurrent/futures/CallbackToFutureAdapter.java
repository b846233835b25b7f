// Declaration of androidx.concurrent.futures.CallbackToFutureAdapter (AndroidX, not served here): the types Dispatcher's dead role names.
package androidx.concurrent.futures;

public final class CallbackToFutureAdapter {
    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer) throws Exception;
    }

    public static final class Completer<T> {
        public boolean set(T value) {
            return false;
        }
    }
}
