// Declaration of a renamed Glide internal (UriLoader): members as the first commit calls them, trivial bodies.
package modelload;

import uriloader.UriFetcherFactory;

public class DefaultDelegate implements InterceptDelegate {
    public DefaultDelegate(UriFetcherFactory factory) {
    }
}
