// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import android.os.Handler;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;

public class AdListenerRegistry {
    public AdListenerRegistry(Handler handler, Settings settings) {
    }

    public void setJsonProvider(JsonResultCallback provider) {
    }

    public void addListener(ISAdQualityAdListener listener) {
    }
}
