// Declaration of an AppLovin SDK internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void b(AppLovinFullscreenActivity activity) {
    }
}
