// Declaration of a renamed Material internal (HeaderBehavior, base of AppBarLayout.BaseBehavior): members as the first commit calls them, trivial bodies.
package behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ScrollingHeaderBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public OverScroller scroller;

    public ScrollingHeaderBehavior() {
    }

    public ScrollingHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int setOffset(CoordinatorLayout parent, V header, int newOffset) {
        return 0;
    }
}
