// Declaration of Glide's disklrucache DiskLruCache (renamed; Glide not served): members as CacheEditor uses them.
package filecache;

import app.disk.CacheEditor;

import java.io.File;

public class FileCache {
    public int valueCount;
    public File directory;

    public static void completeEdit(FileCache cache, CacheEditor editor, boolean success) {
    }
}
