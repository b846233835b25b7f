// Declaration of Crashlytics' Logger (renamed): the default instance a; d = e, w = f.
package t3;

public class c_2 {
    public static final c_2 a = new c_2();

    public void e(String message) {
        android.util.Log.d("FirebaseCrashlytics", message);
    }

    public void f(String message, Throwable error) {
        android.util.Log.w("FirebaseCrashlytics", message, error);
    }
}
