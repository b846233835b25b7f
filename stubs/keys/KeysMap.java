// Declaration of Crashlytics' KeysMap (renamed; Firebase not served): a key map of the given capacity.
package keys;

public class KeysMap {
    public KeysMap(int capacity) {
    }
}
