// Declaration of a renamed R8 group (an AccessibilityViewCommand and a Play-services Continuation over a Callable): runs the callable.
package L0;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public class k<T, R> implements Continuation<T, R>, V0.f_2 {
    private final Object target;

    public k(Object target, int kind) {
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R then(Task<T> task) throws Exception {
        return ((Callable<R>) target).call();
    }
}
