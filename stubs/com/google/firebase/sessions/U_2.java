// Declaration of a Firebase internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.google.firebase.sessions;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** SessionLifecycleClient's send-queued-messages coroutine: nothing to send here. */
public class U_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public U_2(V_2 client, List messages, Continuation continuation) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
