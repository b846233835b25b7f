// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.os.Bundle;

public interface LifecycleDelegate {
    void onActivityPreCreated(Activity activity);

    void onActivityPreResumed(Activity activity);

    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);
}
