// Stand-in for com.google.android.material.slider.Slider (Material, not served here): a track with a draggable thumb between valueFrom and valueTo, snapping to stepSize.
package com.google.android.material.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.Arrays;

public class Slider extends View {
    private float valueFrom, valueTo = 1f, value, stepSize;
    private final ArrayList<OnChangeListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int accent;

    public Slider(Context context) { this(context, null); }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        int[] ids = {android.R.attr.valueFrom, android.R.attr.valueTo, android.R.attr.stepSize, android.R.attr.value};
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        valueFrom = a.getFloat(Arrays.binarySearch(sorted, ids[0]), 0f);
        valueTo = a.getFloat(Arrays.binarySearch(sorted, ids[1]), 1f);
        stepSize = a.getFloat(Arrays.binarySearch(sorted, ids[2]), 0f);
        value = a.getFloat(Arrays.binarySearch(sorted, ids[3]), valueFrom);
        a.recycle();
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, tv, true);
        accent = tv.resourceId != 0 ? context.getColor(tv.resourceId) : tv.data;
    }

    public float getValue() { return value; }

    public void setValue(float value) { set(value, false); }

    public void addOnChangeListener(OnChangeListener listener) { listeners.add(listener); }

    private void set(float v, boolean fromUser) {
        v = Math.max(valueFrom, Math.min(valueTo, v));
        if (stepSize > 0) v = valueFrom + Math.round((v - valueFrom) / stepSize) * stepSize;
        if (v == value) return;
        value = v;
        invalidate();
        for (OnChangeListener l : new ArrayList<>(listeners)) l.onValueChange(this, v, fromUser);
    }

    private float trackStart() { return getPaddingLeft() + 12 * density; }

    private float trackEnd() { return getWidth() - getPaddingRight() - 12 * density; }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize((int) (48 * density), heightMeasureSpec));
    }

    @Override protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f, s = trackStart(), e = trackEnd();
        float x = valueTo > valueFrom ? s + (e - s) * (value - valueFrom) / (valueTo - valueFrom) : s;
        paint.setStrokeWidth(4 * density);
        paint.setColor(isEnabled() ? accent : 0xFF9E9E9E);
        paint.setAlpha(70);
        canvas.drawLine(s, y, e, y, paint);
        paint.setAlpha(255);
        canvas.drawLine(s, y, x, y, paint);
        canvas.drawCircle(x, y, 10 * density, paint);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        float s = trackStart(), e = trackEnd();
        if (e > s) set(valueFrom + (valueTo - valueFrom) * (event.getX() - s) / (e - s), true);
        return true;
    }

    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }
}
