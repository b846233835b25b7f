// Declaration of androidx ModernAsyncTask's worker internals (renamed, no public name): members as BackgroundTask calls them.
package tasks;

import androidx.recyclerview.widget.SortedList;

import java.util.concurrent.atomic.AtomicBoolean;

public class AsyncWorker {
    public final AtomicBoolean invoked = new AtomicBoolean();
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public Job job;

    public void postResult(Object result) {
    }

    public interface Job {
        SortedList<?> execute();
    }
}
