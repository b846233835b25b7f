// Declaration of Crashlytics' origin (clx) analytics event receiver (renamed into this package): drops the event.
package com.tortatia.mutils.downloads;

import analytics.AnalyticsEventReceiver;

import android.os.Bundle;

public class OriginEventReceiver implements AnalyticsEventReceiver {
    @Override
    public void onEvent(String name, Bundle params) {
    }
}
