// Stand-in for androidx.core.content.res.TypedArrayUtils (AndroidX internal helper): reads a view's app attributes by name, for the widget stand-ins.
package androidx.core.content.res;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class TypedArrayUtils {
    private TypedArrayUtils() {}

    private static int index(AttributeSet attrs, String name) {
        if (attrs != null) for (int i = 0; i < attrs.getAttributeCount(); i++) if (name.equals(attrs.getAttributeName(i))) return i;
        return -1;
    }

    public static int getNamedResourceId(AttributeSet attrs, String name) {
        int i = index(attrs, name);
        return i < 0 ? 0 : attrs.getAttributeResourceValue(i, 0);
    }

    public static String getNamedString(Context context, AttributeSet attrs, String name) {
        int i = index(attrs, name);
        if (i < 0) return null;
        int res = attrs.getAttributeResourceValue(i, 0);
        return res != 0 ? context.getString(res) : attrs.getAttributeValue(i);
    }

    public static boolean getNamedBoolean(Context context, AttributeSet attrs, String name, boolean def) {
        int i = index(attrs, name);
        if (i < 0) return def;
        int res = attrs.getAttributeResourceValue(i, 0);
        return res != 0 ? context.getResources().getBoolean(res) : attrs.getAttributeBooleanValue(i, def);
    }

    public static int getNamedColor(Context context, AttributeSet attrs, String name, int def) {
        int i = index(attrs, name);
        if (i < 0) return def;
        int res = attrs.getAttributeResourceValue(i, 0);
        if (res != 0) return context.getColor(res);
        String v = attrs.getAttributeValue(i);
        return v != null && v.startsWith("#") ? (int) Long.parseLong(v.substring(1).length() <= 6 ? "ff" + v.substring(1) : v.substring(1), 16) : def;
    }

    public static float getNamedDimension(Context context, AttributeSet attrs, String name, float def) {
        int i = index(attrs, name);
        if (i < 0) return def;
        int res = attrs.getAttributeResourceValue(i, 0);
        if (res != 0) return context.getResources().getDimension(res);
        String v = attrs.getAttributeValue(i);
        if (v == null) return def;
        String[] units = {"px", "dip", "dp", "sp", "pt", "in", "mm"};
        int[] kinds = {TypedValue.COMPLEX_UNIT_PX, TypedValue.COMPLEX_UNIT_DIP, TypedValue.COMPLEX_UNIT_DIP, TypedValue.COMPLEX_UNIT_SP,
                TypedValue.COMPLEX_UNIT_PT, TypedValue.COMPLEX_UNIT_IN, TypedValue.COMPLEX_UNIT_MM};
        for (int u = 0; u < units.length; u++) if (v.endsWith(units[u])) {
            return TypedValue.applyDimension(kinds[u], Float.parseFloat(v.substring(0, v.length() - units[u].length())), context.getResources().getDisplayMetrics());
        }
        return def;
    }
}
