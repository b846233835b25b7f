package com.tortatia.mutils.downloads;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Views of the home layout (activity_home) that HomeActivity and its listeners use. */
public final class HomeBinding {
    public final CoordinatorLayout root;
    public final BottomNavigationView bottomNavigation;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;

    public HomeBinding(CoordinatorLayout root, BottomNavigationView bottomNavigation, MaterialToolbar toolbar,
            ViewPager2 viewPager) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
