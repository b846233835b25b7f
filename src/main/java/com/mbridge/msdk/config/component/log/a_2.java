package com.mbridge.msdk.config.component.log;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ratingdialog.RatingDialog;
import ratingdialog.RatingDialogConfig;

/** Merged listener group (kind): 13 = rate-us result (a good rating opens the app's store page), 11 = transport schedule callback (nothing to do). */
public final class a_2 implements RatingDialogConfig.RatingListener {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onRating(RatingDialog dialog, float rating, boolean thresholdCleared) {
        if (!thresholdCleared) return;
        Context context = dialog.hostContext;
        String pkg = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
