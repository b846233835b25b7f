// Declaration of a renamed AppCompat internal (MenuBuilder.Callback): members as the first commit calls them, trivial bodies.
package menu;

import android.view.MenuItem;

public interface MenuListener {
    boolean onNavigationItemSelected(NavigationMenu menu, MenuItem item);

    void onMenuChanged(NavigationMenu menu);
}
