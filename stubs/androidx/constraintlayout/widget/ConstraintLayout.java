// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (AndroidX, not served here): places children by their side constraints to the parent or to siblings, with bias and 0dp = match constraints.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ConstraintLayout extends ViewGroup {
    private static final String[] SIDES = {"Left_toLeftOf", "Left_toRightOf", "Right_toLeftOf", "Right_toRightOf", "Start_toStartOf", "Start_toEndOf",
            "End_toStartOf", "End_toEndOf", "Top_toTopOf", "Top_toBottomOf", "Bottom_toTopOf", "Bottom_toBottomOf", "Baseline_toBaselineOf"};
    private static final int UNSET = -2, PARENT = 0;

    public ConstraintLayout(Context context) { super(context); }

    public ConstraintLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
        boolean exactW = MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY, exactH = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY;
        if (!exactW) w = Math.min(w == 0 && MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : w, solve(w, h, false, true)[0]);
        if (!exactH) h = Math.min(h == 0 && MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : h, solve(w, h, true, false)[1]);
        solve(w, h, false, false);
        setMeasuredDimension(w, h);
    }

    // Positions every child for a parent of w x h; a "loose" axis ignores constraints to the parent's far side (to find the wrap size).
    // Constraints to siblings that never get placed (chains) are dropped in a second round.
    private int[] solve(int w, int h, boolean looseH, boolean looseW) {
        int n = getChildCount(), maxR = 0, maxB = 0;
        int[][] lo = new int[2][n], hi = new int[2][n];
        boolean[][] done = new boolean[2][n];
        for (int i = 0; i < n; i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            lp.x = lp.y = Integer.MIN_VALUE;
            lo[0][i] = lp.left; hi[0][i] = looseW && lp.right == 1 ? UNSET : lp.right;
            lo[1][i] = lp.top; hi[1][i] = looseH && lp.bottom == 1 ? UNSET : lp.bottom;
        }
        for (int pass = 0; pass <= 2 * n + 1; pass++) {
            boolean relax = pass > n;
            for (int i = 0; i < n; i++) {
                View c = getChildAt(i);
                LayoutParams lp = (LayoutParams) c.getLayoutParams();
                for (int axis = 0; axis < 2; axis++) {
                    if (done[axis][i]) continue;
                    int size = axis == 0 ? w : h, start = axis == 0 ? getPaddingLeft() : getPaddingTop(), end = size - (axis == 0 ? getPaddingRight() : getPaddingBottom());
                    int mLo = axis == 0 ? lp.getMarginStart() : lp.topMargin, mHi = axis == 0 ? lp.getMarginEnd() : lp.bottomMargin;
                    Integer a = anchor(lo[axis][i], axis, start, end), b = anchor(hi[axis][i], axis, start, end);
                    if (relax && b == null) { hi[axis][i] = UNSET; b = end; }
                    if (relax && a == null) { lo[axis][i] = UNSET; a = start; }
                    if (a == null || b == null) continue;
                    int dim = axis == 0 ? lp.width : lp.height;
                    int avail = lo[axis][i] != UNSET && hi[axis][i] != UNSET ? b - a - mLo - mHi : end - start - mLo - mHi;
                    int spec = dim == 0 || dim == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(Math.max(0, avail), MeasureSpec.EXACTLY)
                            : dim > 0 ? MeasureSpec.makeMeasureSpec(dim, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(Math.max(0, avail), MeasureSpec.AT_MOST);
                    if (axis == 0) lp.wSpec = spec; else lp.hSpec = spec;
                    done[axis][i] = true;
                    if (!done[1 - axis][i]) continue;
                    boolean gone = c.getVisibility() == GONE;
                    if (!gone) c.measure(lp.wSpec, lp.hSpec);
                    lp.x = place(lo[0][i], hi[0][i], lp.hBias, gone ? 0 : c.getMeasuredWidth(), lp.getMarginStart(), lp.getMarginEnd(), 0, getPaddingLeft(), w - getPaddingRight());
                    lp.y = place(lo[1][i], hi[1][i], lp.vBias, gone ? 0 : c.getMeasuredHeight(), lp.topMargin, lp.bottomMargin, 1, getPaddingTop(), h - getPaddingBottom());
                    if (gone) continue;
                    maxR = Math.max(maxR, lp.x + c.getMeasuredWidth() + lp.getMarginEnd());
                    maxB = Math.max(maxB, lp.y + c.getMeasuredHeight() + lp.bottomMargin);
                }
            }
        }
        return new int[]{maxR + getPaddingRight(), maxB + getPaddingBottom()};
    }

    private int place(int lo, int hi, float bias, int size, int mLo, int mHi, int axis, int start, int end) {
        Integer a = anchor(lo, axis, start, end), b = anchor(hi, axis, start, end);
        if (lo != UNSET && hi != UNSET) return a + mLo + (int) ((b - a - mLo - mHi - size) * bias);
        if (hi != UNSET) return b - mHi - size;
        return (lo != UNSET ? a : start) + mLo;
    }

    // An encoded constraint: (sibling id or 0 for parent) << 16 | far-side flag. Returns null while the sibling is not yet placed.
    private Integer anchor(int code, int axis, int start, int end) {
        if (code == UNSET) return start;
        int id = code >>> 16;
        boolean far = (code & 0xFFFF) == 1;
        if (id == PARENT) return far ? end : start;
        for (int i = 0; i < getChildCount(); i++) {
            View s = getChildAt(i);
            if ((s.getId() & 0xFFFF) != id) continue;
            LayoutParams lp = (LayoutParams) s.getLayoutParams();
            int pos = axis == 0 ? lp.x : lp.y;
            if (pos == Integer.MIN_VALUE) return null;
            return far ? pos + (s.getVisibility() == GONE ? 0 : axis == 0 ? s.getMeasuredWidth() : s.getMeasuredHeight()) : pos;
        }
        return far ? end : start;
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            if (c.getVisibility() != GONE && lp.x != Integer.MIN_VALUE) c.layout(lp.x, lp.y, lp.x + c.getMeasuredWidth(), lp.y + c.getMeasuredHeight());
        }
    }

    @Override public LayoutParams generateLayoutParams(AttributeSet attrs) { return new LayoutParams(getContext(), attrs); }

    @Override protected LayoutParams generateDefaultLayoutParams() { return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); }

    @Override protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) { return new LayoutParams(p); }

    @Override protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        int left = UNSET, right = UNSET, top = UNSET, bottom = UNSET, wSpec, hSpec, x = Integer.MIN_VALUE, y = Integer.MIN_VALUE;
        float hBias = 0.5f, vBias = 0.5f;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (name.equals("layout_constraintHorizontal_bias")) hBias = attrs.getAttributeFloatValue(i, 0.5f);
                else if (name.equals("layout_constraintVertical_bias")) vBias = attrs.getAttributeFloatValue(i, 0.5f);
                if (!name.startsWith("layout_constraint")) continue;
                for (int s = 0; s < SIDES.length; s++) {
                    if (!name.equals("layout_constraint" + SIDES[s])) continue;
                    int id = attrs.getAttributeResourceValue(i, 0) & 0xFFFF;
                    int code = (id == 0 ? 0 : id) << 16 | (s % 2 == 1 && s < 12 ? 1 : 0);
                    if (s == 12) code = id << 16;
                    if (s < 2 || s == 4 || s == 5) left = code; else if (s < 8) right = code; else if (s < 10 || s == 12) top = code; else bottom = code;
                }
            }
        }

        public LayoutParams(int width, int height) { super(width, height); }

        public LayoutParams(ViewGroup.LayoutParams p) { super(p); }
    }
}
