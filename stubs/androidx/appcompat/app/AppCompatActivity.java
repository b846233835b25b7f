// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX, not served here): a Toolbar as the action bar and the app-wide locales.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class AppCompatActivity extends FragmentActivity {
    static final Set<AppCompatActivity> ACTIVE = Collections.newSetFromMap(new WeakHashMap<>());
    private ActionBar supportActionBar;
    private AppCompatDelegate delegate;
    private int localeGeneration;

    @Override protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        localeGeneration = AppCompatDelegate.generation;
        if (AppCompatDelegate.locales != null && !AppCompatDelegate.locales.isEmpty()) {
            Configuration c = new Configuration();
            c.setLocales(AppCompatDelegate.locales.unwrap());
            applyOverrideConfiguration(c);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVE.add(this);
    }

    // An activity created before the locales changed is recreated when it comes back (the platform does it by a configuration change).
    @Override protected void onResume() {
        super.onResume();
        if (localeGeneration != AppCompatDelegate.generation && !isFinishing()) recreate();
    }

    @Override protected void onDestroy() {
        ACTIVE.remove(this);
        super.onDestroy();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = toolbar == null ? null : new ActionBar(getActionBar());
    }

    public ActionBar getSupportActionBar() {
        if (supportActionBar == null && getActionBar() != null) supportActionBar = new ActionBar(getActionBar());
        return supportActionBar;
    }

    public AppCompatDelegate getDelegate() {
        if (delegate == null) delegate = new AppCompatDelegate();
        return delegate;
    }
}
