// Declaration of an androidx.privacysandbox internal completion lambda (renamed, no public name): as Dispatcher constructs it.
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

public final class a_2 implements Function1<Throwable, Unit> {
    public a_2(CallbackToFutureAdapter.Completer completer, Deferred deferred) {
    }

    @Override
    public Unit invoke(Throwable cause) {
        return Unit.INSTANCE;
    }
}
