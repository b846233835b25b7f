// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (AndroidX, not served here): a FrameLayout that keeps scrolling-behaviour children below the app bar.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.core.content.res.TypedArrayUtils;

public class CoordinatorLayout extends FrameLayout {
    public androidx.core.view.WindowInsetsCompat mLastInsets;
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context) { super(context); }

    public CoordinatorLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    private View appBar() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getClass().getName().equals("com.google.android.material.appbar.AppBarLayout") && c.getVisibility() != GONE) return c;
        }
        return null;
    }

    private static boolean belowBar(View c) {
        Behavior<?> b = ((LayoutParams) c.getLayoutParams()).behavior;
        return b != null && b.getClass().getSimpleName().equals("ScrollingViewBehavior");
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View bar = appBar();
        if (bar == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c == bar || c.getVisibility() == GONE || !belowBar(c)) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            int h = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - bar.getMeasuredHeight() - lp.topMargin - lp.bottomMargin);
            c.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width),
                    MeasureSpec.makeMeasureSpec(h, lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST));
        }
    }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bar = appBar();
        if (bar == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c == bar || c.getVisibility() == GONE || !belowBar(c)) continue;
            int t = bar.getBottom() + ((LayoutParams) c.getLayoutParams()).topMargin;
            c.layout(c.getLeft(), t, c.getLeft() + c.getMeasuredWidth(), t + c.getMeasuredHeight());
        }
    }

    @Override public LayoutParams generateLayoutParams(AttributeSet attrs) { return new LayoutParams(getContext(), attrs); }

    @Override protected LayoutParams generateDefaultLayoutParams() { return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT); }

    @Override protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) { return new LayoutParams(p); }

    @Override protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        Behavior<?> behavior;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            String name = TypedArrayUtils.getNamedString(c, attrs, "layout_behavior");
            if (name == null || name.isEmpty()) return;
            if (name.startsWith(".")) name = c.getPackageName() + name;
            try {
                behavior = (Behavior<?>) Class.forName(name).getConstructor(Context.class, AttributeSet.class).newInstance(c, attrs);
            } catch (Exception e) {
                throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
            }
        }

        public LayoutParams(int width, int height) { super(width, height); }

        public LayoutParams(ViewGroup.LayoutParams p) { super(p); }

        public Behavior getBehavior() { return behavior; }
    }

    public abstract static class Behavior<V extends View> {
        public Behavior() {}

        public Behavior(Context context, AttributeSet attrs) {}
    }
}
