// Material's NavigationBarView.OnItemSelectedListener under its renamed name (a = onNavigationItemSelected), as Dispatcher implements it.
package Z4;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

public interface b_2 extends NavigationBarView.OnItemSelectedListener {
    boolean a(MenuItem item);

    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        return a(item);
    }
}
