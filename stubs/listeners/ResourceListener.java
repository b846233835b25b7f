// Declaration of an AccessibilityViewCommand-like callback (renamed internal): members as ValueHolder implements them.
package listeners;

import android.view.View;

public interface ResourceListener {
    boolean onViewTouched(View view);
}
