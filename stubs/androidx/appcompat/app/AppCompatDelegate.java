// Stand-in for androidx.appcompat.app.AppCompatDelegate (AndroidX, not served here): the app-wide locales, applied to the app resources and to every activity (re)created after the change.
package androidx.appcompat.app;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.core.os.LocaleListCompat;
import java.util.Locale;

public class AppCompatDelegate {
    public static final int FEATURE_SUPPORT_ACTION_BAR = 108;

    static LocaleListCompat locales;
    static int generation;

    AppCompatDelegate() {}

    public void onSaveInstanceState(Bundle outState) {}

    public static LocaleListCompat getApplicationLocales() { return locales == null ? LocaleListCompat.getEmptyLocaleList() : locales; }

    public static void setApplicationLocales(LocaleListCompat list) {
        if (getApplicationLocales().equals(list)) return;
        locales = list;
        generation++;
        if (list.isEmpty()) return;
        Locale.setDefault(list.get(0));
        if (AppCompatActivity.ACTIVE.isEmpty()) return;
        Resources res = AppCompatActivity.ACTIVE.iterator().next().getApplicationContext().getResources();
        Configuration c = new Configuration(res.getConfiguration());
        c.setLocales(list.unwrap());
        res.updateConfiguration(c, res.getDisplayMetrics());
    }
}
