package paging;

import androidx.viewpager2.widget.ViewPager2;

/** A ViewPager2 page callback that reports the newly selected page to onPageChanged. */
public abstract class PageListener extends ViewPager2.OnPageChangeCallback {
    public abstract void onPageChanged(int position);

    @Override
    public void onPageSelected(int position) {
        onPageChanged(position);
    }
}
