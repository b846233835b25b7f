/*
 * Dialog button handler that opens the installed app for packageName. It shows a not-installed
 * toast naming appName when the package has no launch intent or the lookup throws.
 */
package app.ui;

import com.galmeVia.videodownloadermastersaver.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

public final class LaunchAppClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final String packageName;
    public final String appName;

    public LaunchAppClickListener(HomeFragment fragment, String packageName, String appName) {
        this.fragment = fragment;
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String pkg = packageName;
        String name = appName;
        HomeFragment hf = fragment;
        try {
            Intent intent = hf.getContext().getPackageManager().getLaunchIntentForPackage(pkg);
            // getLaunchIntentForPackage returns null when the package is absent or has no launcher
            // activity, and that case gets the same toast as a thrown exception.
            if (intent != null) {
                hf.startActivity(intent);
            } else {
                Toast.makeText(hf.getContext(), String.format(hf.getString(R.string.app_not_installed), name), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(hf.getContext(), String.format(hf.getString(R.string.app_not_installed), name), Toast.LENGTH_SHORT).show();
        }
    }
}
