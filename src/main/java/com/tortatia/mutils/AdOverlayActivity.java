package com.tortatia.mutils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import overlay.OverlayHolder;

import app.ads.AppBootstrap;

// Base activity holding the overlay and a flag telling whether it is resumed
public abstract class AdOverlayActivity extends AppCompatActivity {
    public final OverlayHolder overlayHolder = new OverlayHolder(10);

    public boolean resumed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
