// Declaration of androidx.core's font-request callback runnable (renamed R8 group): does nothing.
package dispatch;

public class DispatchRunnable implements Runnable {
    public DispatchRunnable(int kind, Object callback, Object value) {
    }

    @Override
    public void run() {
    }
}
