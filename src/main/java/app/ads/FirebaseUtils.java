package app.ads;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tortatia.mutils.downloads.VideoPlatform;

/** The app's analytics wrapper: events go to Firebase Analytics when it is initialised. */
public final class FirebaseUtils {
    private static final FirebaseUtils INSTANCE = new FirebaseUtils();
    public FirebaseAnalytics analytics;

    public static FirebaseUtils getInstance() {
        return INSTANCE;
    }

    public void logEvent(Bundle params, String name) {
        if (analytics != null) analytics.logEvent(name, params);
    }

    public void logPlatform(VideoPlatform platform) {
        Bundle params = new Bundle();
        params.putString("platform", platform.name());
        logEvent(params, "Select_platform");
    }

    public void logDownload(VideoPlatform platform, String type, String unlock) {
        Bundle params = new Bundle();
        params.putString("platform", platform.name());
        params.putString("type", type);
        params.putString("unlock", unlock);
        logEvent(params, "Download");
    }
}
