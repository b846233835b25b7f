// Declaration of Crashlytics' BreadcrumbAnalyticsEventReceiver (renamed): drops the event.
package breadcrumbs;

import analytics.AnalyticsEventReceiver;

import android.os.Bundle;

public class BreadcrumbEventReceiver implements AnalyticsEventReceiver {
    @Override
    public void onEvent(String name, Bundle params) {
    }
}
