// Stand-in for com.google.android.material.color.MaterialColors (Material, not served here): resolves a theme colour attribute.
package com.google.android.material.color;

import android.util.TypedValue;
import android.view.View;

public class MaterialColors {
    private MaterialColors() {}

    public static int getColor(View view, int colorAttributeResId) {
        TypedValue v = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(colorAttributeResId, v, true))
            throw new IllegalArgumentException(view.getResources().getResourceName(colorAttributeResId) + " is not set in the theme");
        return v.resourceId != 0 ? view.getContext().getColor(v.resourceId) : v.data;
    }
}
