// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;

public interface ActivityCallback {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);
}
