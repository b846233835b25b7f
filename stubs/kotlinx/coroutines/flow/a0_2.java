// Declaration of a kotlinx.coroutines flow operator's collector (internal, renamed): drops what it is given.
package kotlinx.coroutines.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class a0_2 implements FlowCollector<Object> {
    public a0_2(FlowCollector<?> downstream, Function2<?, ?, ?> transform) {
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
