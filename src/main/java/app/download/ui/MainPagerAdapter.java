/*
 * Supplies three pages for a ViewPager2. Position 0 is HomeFragment, 1 is HintFragment and 2 is
 * DownloadsFragment.
 */
package app.download.ui;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.Fragment;

import com.galmeVia.videodownloadermastersaver.ui.fragment.DownloadsFragment;
import com.galmeVia.videodownloadermastersaver.ui.fragment.HintFragment;
import app.ui.HomeFragment;
import com.tortatia.mutils.MainLoadingActivity;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(MainLoadingActivity mainActivity) {
        super(mainActivity);
    }

    @Override
    public final Fragment createFragment(int i) {
        // Each call builds a new fragment, because FragmentStateAdapter asks for a page again
        // after the old one is destroyed.
        if (i == 0) {
            return new HomeFragment();
        } else if (i == 1) {
            return new HintFragment();
        } else if (i == 2) {
            return new DownloadsFragment();
        } else {
            // getItemCount is 3, so this branch is reached only for out-of-range positions, which
            // fall back to the home page.
            return new HomeFragment();
        }
    }

    @Override
    public final int getItemCount() {
        return 3;
    }
}
