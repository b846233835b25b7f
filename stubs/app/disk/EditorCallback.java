// Declaration of an unidentified cache writer's callback (renamed R8 group): built by CacheEditor kind 0.
package app.disk;

public class EditorCallback {
    public EditorCallback(CacheEditor editor, int kind) {
    }
}
