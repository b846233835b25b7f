// Declaration of OkHttp's internal DiskLruCache (renamed internal): members as CacheEditor uses them.
package diskcache;

import app.disk.CacheEditor;

public class DiskCache {
    public boolean removesOnDetach;
    public okio.FileSystem fileSystem;

    public void completeEdit(CacheEditor editor, boolean success) {
    }
}
