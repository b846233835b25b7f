// Declaration of androidx.core's ActivityRecreator reflection state (renamed internal): fields as OpRunnable mode 0 reads them.
package app.dispatch;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreateHelper {
    public static Class<?> ActivityClass;
    public static Method method_relaunchActivity;
    public static Field field_mActivityRecord;
    public static Field field_mToken;
    public static Field recordByActivity;
    public static Field tokenByActivity;
    public static Handler handler;
}
