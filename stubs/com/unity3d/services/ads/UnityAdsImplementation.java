// Declaration of a Unity Ads / LevelPlay SDK type (not served here) that only dead library roles use: members as called, trivial bodies.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

public final class UnityAdsImplementation {
    public static void b(IUnityAdsTokenListener listener) {
    }
}
