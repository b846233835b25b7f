// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX, not served here): lays out one bound holder per adapter item in a LinearLayout (scrolled by dragging) and re-binds on notify*.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = 0, VERTICAL = 1, NO_POSITION = -1;
    public static final long NO_ID = -1;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private float lastY;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override public void onChanged() { rebind(); }

        @Override public void onItemRangeChanged(int start, int count) {
            for (int i = start; i < start + count && i < holders.size(); i++) bindAt(i);
        }

        @Override public void onItemRangeRemoved(int start, int count) { rebind(); }
    };

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    // Items keep their natural size; a vertical list taller than the view scrolls by dragging.
    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        if (getOrientation() != VERTICAL) { super.onMeasure(widthSpec, heightSpec); return; }
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getMeasuredWidth(), resolveSize(getMeasuredHeight(), heightSpec));
    }

    @Override protected int computeVerticalScrollRange() { return getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getBottom() + getPaddingBottom(); }

    @Override public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) lastY = e.getY();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop() && canScrollVertically(lastY > e.getY() ? 1 : -1);
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int max = Math.max(0, computeVerticalScrollRange() - getHeight());
            scrollTo(0, Math.max(0, Math.min(max, getScrollY() + (int) (lastY - e.getY()))));
        }
        lastY = e.getY();
        return true;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) { adapter.registerAdapterDataObserver(observer); rebind(); }
    }

    public Adapter getAdapter() { return adapter; }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        if (layout != null) layout.recyclerView = this;
        if (layout instanceof LinearLayoutManager) setOrientation(((LinearLayoutManager) layout).getOrientation());
    }

    public LayoutManager getLayoutManager() { return layoutManager; }

    @SuppressWarnings("unchecked")
    private void bindAt(int i) {
        ViewHolder h = holders.get(i);
        int type = adapter.getItemViewType(i);
        if (h.viewType != type) {
            removeView(h.itemView);
            h = adapter.createViewHolder(this, type);
            holders.set(i, h);
            addView(h.itemView, i);
        }
        adapter.bindViewHolder(h, i);
    }

    private void rebind() {
        int n = adapter.getItemCount();
        while (holders.size() > n) removeView(holders.remove(holders.size() - 1).itemView);
        for (int i = 0; i < n; i++) {
            if (i == holders.size()) {
                ViewHolder h = adapter.createViewHolder(this, adapter.getItemViewType(i));
                holders.add(h);
                addView(h.itemView);
            }
            bindAt(i);
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public void requestLayout() { if (recyclerView != null) recyclerView.requestLayout(); }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int viewType, position = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAbsoluteAdapterPosition() { return position; }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {}

        public void onItemRangeChanged(int positionStart, int itemCount) {}

        public void onItemRangeRemoved(int positionStart, int itemCount) {}
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) { return 0; }

        public long getItemId(int position) { return NO_ID; }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH h = onCreateViewHolder(parent, viewType);
            h.viewType = viewType;
            return h;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            onBindViewHolder(holder, position);
        }

        public void registerAdapterDataObserver(AdapterDataObserver o) { observers.add(o); }

        public void unregisterAdapterDataObserver(AdapterDataObserver o) { observers.remove(o); }

        public final void notifyDataSetChanged() { for (AdapterDataObserver o : new ArrayList<>(observers)) o.onChanged(); }

        public final void notifyItemChanged(int position) { for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeChanged(position, 1); }

        public final void notifyItemRemoved(int position) { for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeRemoved(position, 1); }
    }
}
