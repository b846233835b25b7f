// Stand-in for androidx.core.content.ContextCompat (AndroidX, not served here): the platform calls it wraps.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    protected ContextCompat() {}

    public static int getColor(Context context, int id) { return context.getColor(id); }

    public static int checkSelfPermission(Context context, String permission) { return context.checkSelfPermission(permission); }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) { return context.getSystemService(serviceClass); }
}
