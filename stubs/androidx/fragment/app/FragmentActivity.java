// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX, not served here): hosts fragments and moves them with its own lifecycle.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragments = new FragmentManager(this, null);

    public FragmentActivity() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityPostCreated(Activity a, Bundle b) { fragments.dispatchState(Fragment.CREATED); }
            public void onActivityStarted(Activity a) {}
            public void onActivityPostStarted(Activity a) { fragments.stateSaved = false; fragments.dispatchState(Fragment.STARTED); }
            public void onActivityResumed(Activity a) {}
            public void onActivityPostResumed(Activity a) { fragments.stateSaved = false; fragments.dispatchState(Fragment.RESUMED); }
            public void onActivityPrePaused(Activity a) { fragments.dispatchState(Fragment.STARTED); }
            public void onActivityPaused(Activity a) {}
            public void onActivityPreStopped(Activity a) { fragments.dispatchState(Fragment.VIEW_CREATED); }
            public void onActivityStopped(Activity a) { fragments.stateSaved = true; }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { fragments.stateSaved = true; }
            public void onActivityPreDestroyed(Activity a) { fragments.dispatchState(Fragment.INITIALIZING); }
            public void onActivityDestroyed(Activity a) {}
        });
    }

    public FragmentManager getSupportFragmentManager() { return fragments; }
}
