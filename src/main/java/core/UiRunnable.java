package core;

import android.app.Activity;

import com.tortatia.mutils.MainLoadingActivity;

// A deferred UI step of a loading screen; kind 14 reloads the start-up config.
public final class UiRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public UiRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((MainLoadingActivity) activity).scheduleLoad();
    }
}
