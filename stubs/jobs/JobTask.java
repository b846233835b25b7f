// Declaration of a renamed library internal (re-posted nested task): members as the first commit calls them, trivial bodies.
package jobs;

import app.crashreport.DispatchTask;

public class JobTask implements Runnable {
    public JobTask(DispatchTask task, int kind) {
    }

    @Override
    public void run() {
    }
}
