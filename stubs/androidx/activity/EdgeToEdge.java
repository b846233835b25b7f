// Stand-in for androidx.activity.EdgeToEdge (AndroidX, not served here): lays the window out behind transparent system bars.
package androidx.activity;

import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowInsetsController;

public final class EdgeToEdge {
    private EdgeToEdge() {}

    public static void enable(ComponentActivity activity) {
        enable(activity, SystemBarStyle.auto(0, 0), SystemBarStyle.auto(0xe6FFFFFF, 0x801b1b1b));
    }

    public static void enable(ComponentActivity activity, SystemBarStyle statusBarStyle) {
        enable(activity, statusBarStyle, SystemBarStyle.auto(0xe6FFFFFF, 0x801b1b1b));
    }

    public static void enable(ComponentActivity activity, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle) {
        boolean dark = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        Window window = activity.getWindow();
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(statusBarStyle.getScrim(dark));
        window.setNavigationBarColor(navigationBarStyle.getScrim(dark));
        window.getDecorView();
        WindowInsetsController c = window.getInsetsController();
        if (c == null) return;
        int flags = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        c.setSystemBarsAppearance((statusBarStyle.isDark(dark) ? 0 : WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                | (navigationBarStyle.isDark(dark) ? 0 : WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS), flags);
    }
}
