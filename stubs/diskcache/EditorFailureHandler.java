// Declaration of OkHttp DiskLruCache.Editor's failure lambda (renamed internal): detaches the editor when a write fails.
package diskcache;

import app.disk.CacheEditor;

public class EditorFailureHandler {
    public EditorFailureHandler(DiskCache cache, CacheEditor editor) {
    }
}
