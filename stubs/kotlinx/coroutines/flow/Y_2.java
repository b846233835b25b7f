// Declaration of a renamed kotlinx.coroutines internal (collector wrapper): members as the first commit calls them, trivial bodies.
package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;

public final class Y_2 implements FlowCollector {
    private final FlowCollector collector;

    public Y_2(FlowCollector collector) {
        this.collector = collector;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }
}
