// Declaration of a renamed library internal (re-posted nested task): members as the first commit calls them, trivial bodies.
package ads;

import app.crashreport.DispatchTask;

public class FirebaseUtils implements Runnable {
    public FirebaseUtils(DispatchTask task, int kind) {
    }

    @Override
    public void run() {
    }
}
