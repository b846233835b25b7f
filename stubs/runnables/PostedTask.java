// Declaration of a renamed androidx.core internal (RequestExecutor reply runnable): members as the first commit calls them, trivial bodies.
package runnables;

import core.ResultConsumer;

public class PostedTask implements Runnable {
    public PostedTask(int kind, ResultConsumer consumer, Object result) {
    }

    @Override
    public void run() {
    }
}
