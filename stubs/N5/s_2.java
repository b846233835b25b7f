// Declaration of OkHttp's RealConnectionPool (renamed internal): the constructor the first commit calls.
package N5;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.concurrent.TaskRunner;

public class s_2 {
    public s_2(TaskRunner taskRunner, TimeUnit timeUnit, f_2 listener, J5.p_2 factory) {
    }
}
