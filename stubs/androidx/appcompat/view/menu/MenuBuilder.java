// Declaration of androidx.appcompat.view.menu.MenuBuilder (AndroidX, not served here): the callback type a dead menu role implements.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public abstract class MenuBuilder implements android.view.Menu {
    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
