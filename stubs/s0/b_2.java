// Declaration of a Play-services no-op Continuation (renamed): returns nothing.
package s0;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class b_2 implements Continuation<Object, Object> {
    @Override
    public Object then(Task<Object> task) {
        return null;
    }
}
