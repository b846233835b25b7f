package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default shared preferences (the PreferenceManager default file). */
public final class PrefsHelper {
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    // The same file under the names DownloadYtActivity and DownloadOptionClickListener use.
    public static SharedPreferences getPreferences(Context context) {
        return getSharedPreferences(context);
    }

    public static SharedPreferences getDefault(Context context) {
        return getSharedPreferences(context);
    }
}
