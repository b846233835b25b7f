// Declaration of a renamed Glide internal (ModelLoaderFactory): members as the first commit calls them, trivial bodies.
package modelload;

public interface ValueFactory {
    InterceptDelegate createDelegate(DelegateRequest request);
}
