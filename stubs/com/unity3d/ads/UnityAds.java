// Declaration of a Unity Ads / LevelPlay SDK type (not served here) that only dead library roles use: members as called, trivial bodies.
package com.unity3d.ads;

public final class UnityAds {
    public static void a(IUnityAdsShowListener listener, String placementId, Throwable error) {
    }

    public static void b(IUnityAdsLoadListener listener, String placementId, Throwable error) {
    }

    public static void c(IUnityAdsLoadListener listener, String placementId, Throwable error) {
    }

    public static void d(IUnityAdsTokenListener listener) {
    }

    public static void g(IUnityAdsTokenListener listener) {
    }

    public static void e(IUnityAdsInitializationListener listener, Throwable error) {
    }

    public static void f(IUnityAdsInitializationListener listener, Throwable error) {
    }
}
