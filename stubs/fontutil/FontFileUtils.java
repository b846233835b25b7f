// Declaration of a library internal (renamed or not served here) that only a dead library role of AppUtils uses: members as called.
package fontutil;

import android.content.Context;
import android.content.res.Resources;

import java.io.File;

public final class FontFileUtils {
    public static File getTempFile(Context context) {
        return null;
    }

    public static boolean copyToFile(File file, Resources resources, int resId) {
        return false;
    }
}
