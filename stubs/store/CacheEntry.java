// Declaration of NewPipe's InfoCache.CacheData (renamed, no public name): as Dispatcher kind 1 builds it.
package store;

public class CacheEntry {
    public final Object info;
    public final long expiration;

    public CacheEntry(Object info, long expiration) {
        this.info = info;
        this.expiration = expiration;
    }
}
