// Declaration of a renamed ad-loading internal (loaded callback): members as the first commit calls them, trivial bodies.
package adloading;

public interface AdListener {
    void onAdLoaded();
}
