// Declaration of Material's StateListAnimator animation listener (renamed R8 group): does nothing.
package A2;

import android.animation.AnimatorListenerAdapter;

public class a_2 extends AnimatorListenerAdapter {
    public a_2(Object owner, int kind) {
    }
}
