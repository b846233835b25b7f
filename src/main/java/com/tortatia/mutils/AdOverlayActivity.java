/*
 * Base activity that keeps the public resumed flag in step with the lifecycle, so subclasses can
 * check it before showing dialogs and defer them otherwise.
 */
package com.tortatia.mutils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cache.ui.ViewHelper;

import app.ads.AppBootstrap;

// Base activity holding the overlay and a flag telling whether it is resumed
public abstract class AdOverlayActivity extends AppCompatActivity {
    public final ViewHelper overlayHolder = new ViewHelper(10);

    public boolean resumed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called only for its side effect on the AppBootstrap singleton; the returned value is
        // discarded.
        AppBootstrap.instance.getPrefs();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;

    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

    }
}
