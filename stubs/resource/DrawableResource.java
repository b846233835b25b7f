// Declaration of Glide's DrawableResource (renamed internal): holds the drawable.
package resource;

import android.graphics.drawable.Drawable;

public class DrawableResource implements ResourceHandle {
    private final Drawable drawable;

    public DrawableResource(Drawable drawable, int kind) {
        this.drawable = drawable;
    }

    @Override
    public Object get() {
        return drawable;
    }

    @Override
    public void recycle() {
    }
}
