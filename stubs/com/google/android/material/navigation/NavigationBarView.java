// Stand-in for com.google.android.material.navigation.NavigationBarView (Material, not served here): one clickable icon+label cell per menu item, one item selected.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.core.content.res.TypedArrayUtils;

public abstract class NavigationBarView extends LinearLayout {
    private final Menu menu;
    public OnItemSelectedListener selectedListener;
    private int selectedId = View.NO_ID;

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        int res = TypedArrayUtils.getNamedResourceId(attrs, "menu");
        if (res != 0) inflateMenu(res);
    }

    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, menu);
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            cell.setPadding(0, pad, 0, pad);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.getIcon());
            TextView label = new TextView(getContext());
            label.setText(item.getTitle());
            label.setGravity(Gravity.CENTER);
            cell.addView(icon);
            cell.addView(label);
            cell.setVisibility(item.isVisible() ? VISIBLE : GONE);
            cell.setOnClickListener(v -> perform(item));
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (menu.size() > 0 && selectedId == View.NO_ID) select(menu.getItem(0).getItemId());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { selectedListener = listener; }

    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) perform(item);
    }

    private void perform(MenuItem item) {
        if (selectedListener != null && !selectedListener.onNavigationItemSelected(item)) return;
        select(item.getItemId());
    }

    private void select(int id) {
        selectedId = id;
        for (int i = 0; i < menu.size() && i < getChildCount(); i++) {
            MenuItem item = menu.getItem(i);
            item.setChecked(item.getItemId() == id);
            getChildAt(i).setSelected(item.getItemId() == id);
            getChildAt(i).setAlpha(item.getItemId() == id ? 1f : 0.6f);
        }
    }

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
