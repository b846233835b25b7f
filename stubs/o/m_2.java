// Declaration of androidx.core's AccessibilityViewCommand (renamed internal): perform = l.
package o;

import android.view.View;

public interface m_2 {
    boolean l(View view);
}
