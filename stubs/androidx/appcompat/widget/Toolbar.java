// Stand-in for androidx.appcompat.widget.Toolbar (AndroidX, not served here): the platform Toolbar, inflating its app:menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.core.content.res.TypedArrayUtils;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) { super(context); }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int menu = TypedArrayUtils.getNamedResourceId(attrs, "menu");
        if (menu != 0) inflateMenu(menu);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) { super.setOnMenuItemClickListener(listener == null ? null : listener::onMenuItemClick); }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(android.view.MenuItem item);
    }
}
