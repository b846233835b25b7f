// Declaration of androidx.core's font-request failure runnable (renamed): does nothing.
package posting;

public class ReasonRunnable implements Runnable {
    public ReasonRunnable(Object callback, int reason, int kind) {
    }

    @Override
    public void run() {
    }
}
