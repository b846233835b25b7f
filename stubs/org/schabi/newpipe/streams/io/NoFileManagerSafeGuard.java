// Stand-in for org.schabi.newpipe.streams.io.NoFileManagerSafeGuard (NewPipe app code, not served here): launches a picker,
// or tells the user no file manager can handle it.
package org.schabi.newpipe.streams.io;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import com.galmeVia.videodownloadermastersaver.R;

public final class NoFileManagerSafeGuard {
    private NoFileManagerSafeGuard() {
    }

    public static <I> void launchSafe(ActivityResultLauncher<I> launcher, I input, String tag, Context context) {
        try {
            launcher.launch(input);
        } catch (ActivityNotFoundException e) {
            Log.w(tag, "No file manager for " + input, e);
            new AlertDialog.Builder(context).setMessage(R.string.no_file_manager).setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
