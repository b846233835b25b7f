// Declaration of Firebase datatransport's DefaultScheduler (renamed): the constructor called.
package q2;

import java.util.concurrent.Executor;

public class i_2 {
    public i_2(Executor executor, r2.d_2 backendRegistry, c_2 workScheduler, s2.c_2 eventStore) {
    }
}
