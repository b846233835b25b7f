// Declaration of a renamed library internal (re-posted nested task): members as the first commit calls them, trivial bodies.
package tasks;

import app.crashreport.DispatchTask;

public class QueuedTask implements Runnable {
    public QueuedTask(DispatchTask task, int kind) {
    }

    @Override
    public void run() {
    }
}
