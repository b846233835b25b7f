// Declaration of kotlinx-coroutines-play-services' DirectExecutor (renamed internal): runs the task on the calling thread.
package E5;

import java.util.concurrent.Executor;

public final class a_2 {
    public static final Executor a = Runnable::run;
}
