package device;

import android.content.Context;
import android.os.Build;

/** Whether the device has scoped storage (Android 10 and later). */
public final class DeviceInfo {
    public static boolean hasScopedStorage(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
