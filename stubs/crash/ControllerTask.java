// Declaration of a Crashlytics controller task (renamed R8 group): does nothing.
package crash;

import java.util.concurrent.Callable;

public class ControllerTask implements Callable<Object> {
    public ControllerTask(int kind, Object owner, Object value) {
    }

    @Override
    public Object call() {
        return null;
    }
}
