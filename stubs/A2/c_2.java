// Declaration of androidx.lifecycle's ServiceLifecycleDispatcher.DispatchRunnable (renamed): does nothing.
package A2;

public class c_2 implements Runnable {
    public c_2(androidx.lifecycle.x_2 registry, androidx.lifecycle.m_2 event) {
    }

    @Override
    public void run() {
    }
}
