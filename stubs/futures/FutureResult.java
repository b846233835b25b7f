// Declaration of a renamed WorkManager internal (SettableFuture): members as the first commit calls them, trivial bodies.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class FutureResult {
    public Object get() throws InterruptedException, ExecutionException {
        return null;
    }

    public boolean setFuture(Future future) {
        return false;
    }

    public boolean setException(Throwable throwable) {
        return false;
    }
}
