// Declaration of Glide's resource/asset model loaders (renamed R8 group; Glide not served).
package x1;

import android.content.res.AssetManager;
import android.content.res.Resources;

public class b_2 implements s_2 {
    public b_2(Resources resources, s_2 uriLoader) {
    }

    public b_2(int kind, AssetManager assets, Object factory) {
    }
}
