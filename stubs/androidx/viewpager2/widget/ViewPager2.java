// Stand-in for androidx.viewpager2.widget.ViewPager2 (AndroidX, not served here): shows the current page of its adapter and reports page changes.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

public final class ViewPager2 extends FrameLayout {
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;
    private RecyclerView.Adapter adapter;
    private final SparseArray<RecyclerView.ViewHolder> pages = new SparseArray<>();
    private final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();
    private int current, offscreenLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT, orientation;
    private boolean userInputEnabled = true, firstSelectPending;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() { refresh(); }

        @Override public void onItemRangeChanged(int start, int count) { refresh(); }

        @Override public void onItemRangeRemoved(int start, int count) { refresh(); }
    };

    public ViewPager2(Context context) { super(context); }

    public ViewPager2(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        current = 0;
        if (adapter == null) return;
        adapter.registerAdapterDataObserver(observer);
        firstSelectPending = true;
        show();
    }

    public RecyclerView.Adapter getAdapter() { return adapter; }

    public void setCurrentItem(int item) { setCurrentItem(item, true); }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == current && !firstSelectPending) return;
        current = item;
        firstSelectPending = false;
        show();
        for (OnPageChangeCallback c : new ArrayList<>(callbacks)) c.onPageSelected(item);
        for (OnPageChangeCallback c : new ArrayList<>(callbacks)) c.onPageScrolled(item, 0f, 0);
    }

    public int getCurrentItem() { return current; }

    public void setOffscreenPageLimit(int limit) { offscreenLimit = limit; show(); }

    public void setUserInputEnabled(boolean enabled) { userInputEnabled = enabled; }

    public boolean isUserInputEnabled() { return userInputEnabled; }

    public void setOrientation(int orientation) { this.orientation = orientation; }

    public int getOrientation() { return orientation; }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) { callbacks.add(callback); }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (firstSelectPending && adapter != null && adapter.getItemCount() > 0) post(() -> { if (firstSelectPending) setCurrentItem(current, false); });
    }

    @SuppressWarnings("unchecked")
    private void show() {
        if (adapter == null) return;
        int count = adapter.getItemCount(), reach = Math.max(offscreenLimit, 0);
        for (int i = Math.max(0, current - reach); i <= Math.min(count - 1, current + reach); i++) {
            if (pages.get(i) != null) continue;
            RecyclerView.ViewHolder h = adapter.createViewHolder(this, adapter.getItemViewType(i));
            pages.put(i, h);
            addView(h.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.bindViewHolder(h, i);
        }
        for (int i = 0; i < pages.size(); i++) pages.valueAt(i).itemView.setVisibility(pages.keyAt(i) == current ? VISIBLE : INVISIBLE);
    }

    @SuppressWarnings("unchecked")
    private void refresh() {
        int count = adapter.getItemCount();
        for (int i = pages.size() - 1; i >= 0; i--) {
            if (pages.keyAt(i) < count) adapter.bindViewHolder(pages.valueAt(i), pages.keyAt(i));
            else { removeView(pages.valueAt(i).itemView); pages.removeAt(i); }
        }
        if (current >= count) current = Math.max(0, count - 1);
        show();
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        public void onPageSelected(int position) {}

        public void onPageScrollStateChanged(int state) {}
    }
}
