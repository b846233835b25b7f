// Declaration of an unidentified library drawable (renamed internal): OpRunnable mode 13 invalidates it.
package graphics;

import android.graphics.drawable.Drawable;

public abstract class FrameDrawable extends Drawable {
}
