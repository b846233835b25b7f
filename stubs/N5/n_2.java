// Declaration of OkHttp's RealCall.AsyncCall (renamed internal): callback a, calls-per-host b, call c.
package N5;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class n_2 implements Runnable {
    public okhttp3.Callback a;
    public AtomicInteger b = new AtomicInteger();
    public q_2 c;
}
