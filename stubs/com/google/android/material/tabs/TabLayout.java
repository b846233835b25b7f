// Stand-in for com.google.android.material.tabs.TabLayout (Material, not served here): a strip of clickable tabs, one selected, with selection listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<BaseOnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context) { this(context, null); }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        super.addView(strip, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override public void addView(View child) { addView(child, -1, null); }

    @Override public void addView(View child, int index) { addView(child, index, null); }

    @Override public void addView(View child, ViewGroup.LayoutParams params) { addView(child, -1, params); }

    @Override public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(child instanceof TabItem)) throw new IllegalArgumentException("Only TabItem instances can be added to TabLayout");
        Tab tab = newTab().setText(((TabItem) child).text);
        if (((TabItem) child).icon != null) tab.setIcon(((TabItem) child).icon);
        addTab(tab);
    }

    @Override public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) { return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); }

    public Tab newTab() { return new Tab(this); }

    public void addTab(Tab tab) { addTab(tab, tabs.isEmpty()); }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        tab.view.setAlpha(0.6f);
        if (setSelected) selectTab(tab);
    }

    public Tab getTabAt(int index) { return index < 0 || index >= tabs.size() ? null : tabs.get(index); }

    public int getSelectedTabPosition() { return selected == null ? -1 : selected.position; }

    public void addOnTabSelectedListener(BaseOnTabSelectedListener listener) { if (!listeners.contains(listener)) listeners.add(listener); }

    @SuppressWarnings("unchecked")
    public void selectTab(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            for (BaseOnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            return;
        }
        selected = tab;
        for (Tab t : tabs) {
            t.view.setSelected(t == tab);
            t.view.setAlpha(t == tab ? 1f : 0.6f);
            t.view.setTypeface(null, t == tab ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (old != null) for (BaseOnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabUnselected(old);
        if (tab != null) for (BaseOnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(tab);
    }

    public static class Tab {
        final TabLayout parent;
        final TextView view;
        int position = -1;

        Tab(TabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(v -> select());
        }

        public Tab setText(CharSequence text) { view.setText(text); return this; }

        public Tab setText(int resId) { view.setText(resId); return this; }

        public CharSequence getText() { return view.getText(); }

        public Tab setIcon(Drawable icon) { view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, icon, null, null); return this; }

        public int getPosition() { return position; }

        public void select() { parent.selectTab(this); }
    }

    public interface BaseOnTabSelectedListener<T extends Tab> {
        void onTabSelected(T tab);

        default void onTabUnselected(T tab) {}

        default void onTabReselected(T tab) {}
    }

    public interface OnTabSelectedListener extends BaseOnTabSelectedListener<Tab> {}
}
