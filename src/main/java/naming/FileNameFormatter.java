package naming;

import android.content.Context;

/** Turns a title into a safe file name: characters that file systems reject become '_', length is capped. */
public final class FileNameFormatter {
    public static String format(Context context, String title) {
        String name = title == null ? "" : title.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]+", "_").trim();
        if (name.length() > 100) {
            name = name.substring(0, 100);
        }
        return name.isEmpty() ? "video" : name;
    }

    public static String sanitize(Context context, String title) {
        return format(context, title);
    }
}
