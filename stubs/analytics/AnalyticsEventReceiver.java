// Declaration of Crashlytics' AnalyticsEventReceiver (renamed): members as the first commit calls them.
package analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
