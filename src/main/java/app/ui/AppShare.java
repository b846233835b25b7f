package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galmeVia.videodownloadermastersaver.R;

/** The Settings "share app" card: sends the app's store link through the system chooser. */
public final class AppShare {
    private AppShare() {
    }

    public static void shareApp(Context context, Bundle options) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                context.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(send, null), options);
    }
}
