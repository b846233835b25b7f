package language;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

/** The device language and the language saved in prefs "pref_language"/"key_language" (Locale.toString form). */
public final class LanguagePreferences {
    public static Locale getDefaultLocale(Context context) {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public static Locale getSavedLocale(Context context) {
        String saved = context.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("key_language", null);
        if (saved == null) return null;
        String[] parts = saved.split("_");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
}
