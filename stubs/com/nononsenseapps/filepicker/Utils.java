// Stand-in for com.nononsenseapps.filepicker.Utils (nononsense file picker, not served here): file <-> picker uri.
package com.nononsenseapps.filepicker;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class Utils {
    private Utils() {
    }

    // content://<package>.provider/root/<absolute path>, as the library's FileProvider gives it.
    public static Uri getFileUri(Context context, File file) {
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".provider")
                .path("/root" + file.getAbsolutePath()).build();
    }

    public static File getFileForUri(Uri uri) {
        return new File(uri.getPath().substring("/root".length()));
    }
}
