// Stand-in for androidx.viewpager.widget.ViewPager (AndroidX, not served here): only the current-item call the tab listener makes.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {
    private int current;

    public ViewPager(Context context) { super(context); }

    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setCurrentItem(int item) { current = item; }

    public int getCurrentItem() { return current; }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {}
}
