// Declaration of Glide DiskLruCache internals (renamed, no public name): members as BackgroundTask calls them.
package cache;

import java.io.Writer;

public class JournalCache {
    public Writer writer;
    public int pendingOperations;

    public void trim() {
    }

    public boolean needsRebuild() {
        return false;
    }

    public void rebuild() {
    }
}
