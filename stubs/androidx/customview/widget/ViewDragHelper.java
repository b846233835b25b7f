// Declaration of androidx.customview.widget.ViewDragHelper (AndroidX, not served here): the one call the dead behaviour lambdas make.
package androidx.customview.widget;

public class ViewDragHelper {
    public boolean continueSettling(boolean deferCallbacks) { return false; }
}
