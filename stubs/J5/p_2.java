// Declaration of an OkHttp internal (connection-pool exchange factory, renamed; no counterpart in OkHttp 4): the constructor called.
package J5;

import okhttp3.internal.concurrent.TaskRunner;

public class p_2 {
    public p_2(TaskRunner taskRunner, int connectTimeout, int readTimeout, int writeTimeout, int pingInterval,
               boolean retryOnFailure, boolean fastFallback, V3.c_2 routes) {
    }
}
