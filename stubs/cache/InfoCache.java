// Declaration of NewPipe's InfoCache internals (renamed, no public name): members as Dispatcher kind 1 calls them.
package cache;

import android.util.LruCache;

public class InfoCache {
    public static boolean debug;
    public static final LruCache<String, Object> cache = new LruCache<>(60);
    public final String tag = "InfoCache";

    public static String keyOf(int serviceId, int type, String url) {
        return serviceId + ":" + type + ":" + url;
    }
}
