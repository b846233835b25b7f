// Declaration of a Firebase Remote Config listener-notification runnable (renamed R8 group): does nothing.
package notifications;

public class ListenerRunnable implements Runnable {
    public ListenerRunnable(int kind, Object listener, Object value) {
    }

    @Override
    public void run() {
    }
}
