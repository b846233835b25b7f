// Declaration of a renamed WorkManager internal (WorkManagerImpl): members as the first commit calls them, trivial bodies.
package work;

import androidx.work.WorkerParameters;

public class WorkController {
    public Processor processor;

    public static class Processor {
        public boolean startWork(String id, WorkerParameters.RuntimeExtras extras) {
            return false;
        }
    }
}
