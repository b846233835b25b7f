package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default shared preferences (the PreferenceManager default file). */
public final class PrefsHelper {
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
