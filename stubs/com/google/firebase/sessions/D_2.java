// Declaration of a Firebase Sessions internal flow collector (renamed): drops what it is given.
package com.google.firebase.sessions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public class D_2 implements FlowCollector<Object> {
    public D_2(FlowCollector<?> downstream, G_2 owner) {
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
