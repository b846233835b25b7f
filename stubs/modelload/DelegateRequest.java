// Declaration of a renamed Glide internal (MultiModelLoaderFactory): members as the first commit calls them, trivial bodies.
package modelload;

public class DelegateRequest {
}
