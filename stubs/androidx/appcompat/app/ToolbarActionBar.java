// Declaration of androidx.appcompat.app.ToolbarActionBar (AndroidX internal, not served here): the fields its dead roles read.
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.widget.DecorToolbar;

public class ToolbarActionBar {
    public DecorToolbar mDecorToolbar;
    public Window.Callback mWindowCallback;
}
