// Declaration of androidx.core ActivityRecreator's posted runnables (renamed R8 group): kind, two targets.
package tasks;

public class TaskRunnable implements Runnable {
    public TaskRunnable(int kind, Object first, Object second) {
    }

    public void run() {
    }
}
