// Declaration of a Vungle SDK internal (not served here) that only dead library roles use: members as called, trivial bodies.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class AndroidPlatform {
    public static void b(AndroidPlatform platform, AppSetIdInfo info) {
    }
}
