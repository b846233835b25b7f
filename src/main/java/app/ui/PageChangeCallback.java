/*
 * Reacts to the home view pager changing page. Mode 0 only retitles the toolbar, and any other
 * mode also syncs the bottom navigation selection. Page 0 gets the home title and any other page
 * gets the history title.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.newui.HomeActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int mode;
    public final HomeActivity activity;

    public PageChangeCallback(HomeActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int state) {
        switch (mode) {
            case 0:
                ((MaterialToolbar) this.activity.binding.toolbar).setTitle(state == 0 ? R.string.app_homeTitle : R.string.history_title);
                break;
            default:
                HomeActivity activity = this.activity;
                // tabIndex holds the last synced page, so repeated callbacks for the same page
                // skip the update. It is stored before the navigation bar is changed.
                if (state != activity.tabIndex) {
                    activity.tabIndex = state;
                    // Detach the listener so the programmatic selection does not trigger it
                    ((BottomNavigationView) activity.binding.bottomNavigation).setOnItemSelectedListener(null);
                    ((BottomNavigationView) activity.binding.bottomNavigation)
                            .setSelectedItemId(state == 0 ? R.id.homeComponent : R.id.mineComponent);
                    ((BottomNavigationView) activity.binding.bottomNavigation).setOnItemSelectedListener(activity.navigationListener);
                    ((MaterialToolbar) activity.binding.toolbar).setTitle(state == 0 ? R.string.app_homeTitle : R.string.history_title);
                }
                break;
        }
    }
}
