// Declaration of OkHttp's RealConnectionPool (renamed internal): the constructor the first commit calls.
package N5;

import java.util.concurrent.TimeUnit;

public class s_2 {
    public s_2(M5.c_2 taskRunner, TimeUnit timeUnit, f_2 listener, J5.p_2 factory) {
    }
}
