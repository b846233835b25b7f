// Declaration of Glide's disklrucache DiskLruCache.Entry (renamed; Glide not served): members as CacheEditor uses them.
package filecache;

import java.io.File;

public class FileCacheEntry {
    public boolean readable;
    public Object currentEditor;
    public File[] dirtyFiles;
}
