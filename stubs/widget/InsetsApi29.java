// Declaration of a renamed AppCompat internal (ViewUtils.Api29Impl): members as the first commit calls them, trivial bodies.
package widget;

import android.graphics.Rect;
import android.view.View;

public final class InsetsApi29 {
    public static void computeFitSystemWindows(View view, Rect outInsets, Rect outLocalInsets) {
    }
}
