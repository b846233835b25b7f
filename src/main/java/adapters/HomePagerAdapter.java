package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galmeVia.videodownloadermastersaver.ui.fragment.DownloadsFragment;

import app.ui.HomeFragment;

/** The two pages of HomeActivity: Home (link input, site tiles) and History (downloaded videos). */
public final class HomePagerAdapter extends FragmentStateAdapter {
    public HomePagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new HomeFragment() : new DownloadsFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
