// Declaration of Material's StateListAnimator.Tuple (renamed): the constructor called.
package V2;

import android.animation.ValueAnimator;

public class e_2 {
    public e_2(int kind, int[] specs, ValueAnimator animator) {
    }
}
