// Declaration of a renamed ad-loading internal (cache key): members as the first commit calls them, trivial bodies.
package adloading;

public class AdKey {
    public String key;
}
