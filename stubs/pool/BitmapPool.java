// Declaration of Glide's BitmapPool (renamed internal): members as the first commit calls them.
package pool;

import android.graphics.Bitmap;

public interface BitmapPool {
    void put(Bitmap bitmap);
}
