// Declaration of OkHttp's internal threadFactory (renamed): named threads.
package K5;

import java.util.concurrent.ThreadFactory;

public class d_2 implements ThreadFactory {
    private final String name;
    private final boolean daemon;

    public d_2(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
