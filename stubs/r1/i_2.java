// Declaration of Glide's AssetUriLoader.AssetFetcherFactory (renamed internal): buildFetcher = i.
package r1;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public interface i_2 {
    DataFetcher<?> i(AssetManager assetManager, String assetPath);
}
