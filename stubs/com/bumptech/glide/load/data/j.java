// Declaration of a Glide internal (StreamAssetPathFetcher, renamed): members as the first commit calls them.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class j implements DataFetcher<Object> {
    public j(AssetManager assetManager, String assetPath, int kind) {}

    @Override public void cleanup() {}

    @Override public void cancel() {}
}
