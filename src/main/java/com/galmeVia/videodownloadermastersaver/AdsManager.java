package com.galmeVia.videodownloadermastersaver;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** A tap on a promoted app: opens its store page (market app, else the web page). */
public final class AdsManager implements View.OnClickListener {
    public final Applive appLive;
    public final ListAppActivity activity;
    public final int index;

    public AdsManager(Applive appLive, ListAppActivity activity, int index) {
        this.appLive = appLive;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        String pkg = appLive.apps.get(index).package_name;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }
}
