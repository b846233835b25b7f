// Declaration of OkHttp's internal FaultHidingSink (renamed internal): a sink that hides write failures.
package diskcache;

import okio.ForwardingSink;
import okio.Sink;

public class FaultHidingSink extends ForwardingSink {
    public FaultHidingSink(Sink delegate, EditorFailureHandler onException) {
        super(delegate);
    }
}
