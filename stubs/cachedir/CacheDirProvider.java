// Declaration of Lottie's LottieNetworkCacheProvider role (renamed internal): the context whose cache dir holds the network cache.
package cachedir;

import android.content.Context;

public class CacheDirProvider {
    public Context context;
}
