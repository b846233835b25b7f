/*
 * Links home-screen events to actions: bottom-navigation picks switch the view pager page, and
 * permission results are handled according to mode.
 */
package app.ui;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationBarView;
import notifications.NotificationHelper;
import androidx.activity.result.ActivityResultCallback;

import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.newui.HomeActivity;

public final class HomeNavigationListener implements NavigationBarView.OnItemSelectedListener, ActivityResultCallback {
    public final int mode;
    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        HomeActivity activity = this.activity;
        final int id = menuItem.getItemId();
        // Home maps to page 0 and the mine item to page 1. Returning false for any other item
        // tells the navigation bar not to mark it as selected.
        if (id == R.id.homeComponent) {
            ((ViewPager2) activity.binding.viewPager).setCurrentItem(0);
            return true;
        } else if (menuItem.getItemId() == R.id.mineComponent) {
            ((ViewPager2) activity.binding.viewPager).setCurrentItem(1);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(Object result) {
        HomeActivity activity = this.activity;
        Boolean isGranted = (Boolean) result;
        switch (mode) {
            case 0:
                // Mode 0 treats the permission as required: a denial shows a message and closes
                // all of the task's activities, while a grant does nothing here.
                if (!isGranted) {
                    Toast.makeText(activity, activity.getString(R.string.error_no_permission_ui), Toast.LENGTH_SHORT).show();
                    activity.finishAffinity();
                }
                break;
            default:
                // Other modes only set up notifications when permission is granted; a denial just
                // shows a message.
                if (isGranted) {
                    NotificationHelper.setup(activity);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
