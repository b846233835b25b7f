// Declaration of androidx.lifecycle's ServiceLifecycleDispatcher.DispatchRunnable (renamed): does nothing.
package A2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public class c_2 implements Runnable {
    public c_2(LifecycleRegistry registry, Lifecycle.Event event) {
    }

    @Override
    public void run() {
    }
}
