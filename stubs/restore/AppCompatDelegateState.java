// Declaration of AppCompat's AppCompatDelegateImpl (renamed internal): the fields and calls of its dead action-mode roles.
package restore;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;

import actionmode.ActionMode;

public class AppCompatDelegateState {
    public Context context;
    public Window window;
    public ViewGroup subDecor;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimatorCompat fadeAnim;
    public Object appCompatCallback;
    public ActionMode actionMode;
    public boolean overlayActionMode;
    public View statusGuard;
    public Rect tempRect1;
    public Rect tempRect2;

    public void updateBackCallbackState() {
    }
}
