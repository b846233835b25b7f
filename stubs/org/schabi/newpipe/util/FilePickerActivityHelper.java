// Stand-in for org.schabi.newpipe.util.FilePickerActivityHelper (NewPipe app code, not served here): the folder/file picker screen.
package org.schabi.newpipe.util;

import android.content.Context;
import android.net.Uri;

import com.nononsenseapps.filepicker.AbstractFilePickerActivity;

import java.io.File;

public class FilePickerActivityHelper extends AbstractFilePickerActivity<File> {
    public static boolean isOwnFileUri(Context context, Uri uri) {
        return uri.getAuthority() != null && uri.getAuthority().startsWith(context.getPackageName());
    }
}
