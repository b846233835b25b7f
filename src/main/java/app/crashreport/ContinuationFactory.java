package app.crashreport;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Merged continuation/listener group: kind 10 ends a fetch step with an empty result. */
public final class ContinuationFactory implements SuccessContinuation<Object, Object> {
    public final int kind;

    public ContinuationFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(null);
    }
}
