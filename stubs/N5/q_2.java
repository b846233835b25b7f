// Declaration of OkHttp's RealCall (renamed internal): client a (its dispatcher a), original request b (its url a, host d),
// noMoreExchanges = g.
package N5;

import com.tortatia.mutils.downloads.TwitterVideoDispatcher;

import java.io.IOException;

public abstract class q_2 implements okhttp3.Call {
    public Client a;
    public Req b;

    @Override
    public abstract okhttp3.Call clone();

    public IOException g(IOException e) {
        return e;
    }

    public static class Client {
        public TwitterVideoDispatcher a;
    }

    public static class Req {
        public Url a;
    }

    public static class Url {
        public String d;
    }
}
