// Declaration of Glide's GifDrawable (renamed internal): a Drawable type a dead role tests for.
package animated;

public abstract class AnimatedGifDrawable extends android.graphics.drawable.Drawable {
}
