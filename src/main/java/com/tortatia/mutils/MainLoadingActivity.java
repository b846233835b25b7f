/*
 * Adds load callbacks for subclasses and two deferred actions: a reload run through UiRunnable
 * mode 14 and a setup run through StartupTask mode 0. Each is replayed in onPostResume only while
 * resumed and is re-flagged otherwise.
 */
package com.tortatia.mutils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import core.UiRunnable;
import app.ads.StartupTask;

public abstract class MainLoadingActivity extends DownloadYtActivity {
    public abstract void onLoadStart();

    public abstract void onLoadSuccess();

    public abstract void onLoadFailure();

    public boolean pendingReload = false;
    public boolean pendingSetup = false;
    private final AtomicBoolean cachedAtomic = new AtomicBoolean(false);

    /**
     * Posts StartupTask mode 1 to the main looper after 1 ms, so it runs on a later turn of the
     * message loop rather than inside the caller.
     */
    public final void scheduleLoad() {
        new Handler(Looper.getMainLooper()).postDelayed(
                new StartupTask(this, 1), 1);
    }

    /**
     * super runs first, so the parent's pending dialogs are handled before the reload or setup
     * here, and at most one of these two runs per call.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();
        if (pendingReload) {
            pendingReload = false;
            if (resumed) runOnUiThread(new UiRunnable(this, 14));
            else pendingReload = true;
        } else if (pendingSetup) {
            pendingSetup = false;
            if (resumed) runOnUiThread(new StartupTask(this, 0));
            else pendingSetup = true;
        }
    }

    public static final int defaultCode = 0;
}
