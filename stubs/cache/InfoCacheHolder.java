// Declaration of NewPipe's InfoCache singleton holder (renamed, no public name): as Dispatcher kind 1 reads it.
package cache;

public class InfoCacheHolder {
    public static final InfoCache instance = new InfoCache();
}
