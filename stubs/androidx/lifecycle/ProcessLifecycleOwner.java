// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (AndroidX lifecycle-process, not served here): the app's lifecycle, fed by its activities.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    public int startedCounter, resumedCounter;
    public boolean pauseSent = true, stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    private Handler handler;
    private Application app;
    private final Runnable delayed = () -> {
        if (resumedCounter == 0) { pauseSent = true; registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE); }
        dispatchStopIfNeeded();
    };

    public static LifecycleOwner get() { return INSTANCE; }

    @Override public Lifecycle getLifecycle() { return registry; }

    private void dispatchStopIfNeeded() {
        if (startedCounter == 0 && pauseSent) { registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP); stopSent = true; }
    }

    // Called by every activity stand-in; the first call for an application attaches (the library does it from its startup provider).
    public static void init(Context context) {
        if (INSTANCE.app == context.getApplicationContext()) return;
        INSTANCE.app = (Application) context.getApplicationContext();
        INSTANCE.handler = new Handler(Looper.getMainLooper());
        INSTANCE.startedCounter = INSTANCE.resumedCounter = 0;
        INSTANCE.pauseSent = INSTANCE.stopSent = true;
        INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        INSTANCE.app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {}
            public void onActivityStarted(Activity a) {
                if (++INSTANCE.startedCounter == 1 && INSTANCE.stopSent) { INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_START); INSTANCE.stopSent = false; }
            }
            public void onActivityResumed(Activity a) {
                if (++INSTANCE.resumedCounter != 1) return;
                if (INSTANCE.pauseSent) { INSTANCE.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME); INSTANCE.pauseSent = false; }
                else INSTANCE.handler.removeCallbacks(INSTANCE.delayed);
            }
            public void onActivityPaused(Activity a) { if (--INSTANCE.resumedCounter == 0) INSTANCE.handler.postDelayed(INSTANCE.delayed, 700); }
            public void onActivityStopped(Activity a) { INSTANCE.startedCounter--; INSTANCE.dispatchStopIfNeeded(); }
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            public void onActivityDestroyed(Activity a) {}
        });
    }
}
