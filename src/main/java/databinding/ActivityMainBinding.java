package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.galmeVia.videodownloadermastersaver.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Views of activity_main (ActivityMain): pages, bottom navigation and the settings container. */
public final class ActivityMainBinding {
    public final View root;
    public final ViewPager2 viewPager;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout settingsContainer;
    public final FrameLayout fragmentContainer;

    private ActivityMainBinding(View root) {
        this.root = root;
        viewPager = root.findViewById(R.id.viewPager);
        bottomNavigation = root.findViewById(R.id.bottomNavigation);
        settingsContainer = root.findViewById(R.id.settings_container);
        fragmentContainer = settingsContainer;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
