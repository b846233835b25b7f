// Declaration of androidx.core's ActivityRecreator reflection state (renamed internal): fields as OpRunnable mode 0 reads them.
package app.dispatch;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreateHelper {
    public static Class<?> activityThreadClass;
    public static Method requestRelaunchActivityMethod;
    public static Method performStopActivity2ParamsMethod;
    public static Method performStopActivity3ParamsMethod;
    public static Field tokenField;
    public static Field mainThreadField;
    public static Handler handler;
}
