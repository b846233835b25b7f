// Declaration of a renamed Glide internal (UriLoader.LocalUriFetcherFactory): members as the first commit calls them, trivial bodies.
package uriloader;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface UriFetcherFactory {
    e_2 openUri(Uri uri);
}
