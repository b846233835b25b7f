// Stand-in for com.google.android.material.button.MaterialButton (Material, not served here): a Button with an optional start icon.
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;
import androidx.core.content.res.TypedArrayUtils;

public class MaterialButton extends Button {
    private Drawable icon;

    public MaterialButton(Context context) { this(context, null); }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int res = TypedArrayUtils.getNamedResourceId(attrs, "icon");
        if (res != 0) setIconResource(res);
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    public void setIconResource(int iconResourceId) { setIcon(iconResourceId == 0 ? null : getContext().getDrawable(iconResourceId)); }

    public Drawable getIcon() { return icon; }
}
