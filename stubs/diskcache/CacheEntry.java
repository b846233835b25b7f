// Declaration of OkHttp's internal DiskLruCache.Entry (renamed internal): members as CacheEditor uses them.
package diskcache;

import java.util.ArrayList;
import java.util.List;

public class CacheEntry {
    public boolean readable;
    public boolean stale;
    public Object currentEditor;
    public final List<okio.Path> dirtyFiles = new ArrayList<>();
}
