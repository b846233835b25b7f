/*
 * Defers a Unity Ads initialization callback. When run, it hands the stored listener and error
 * unchanged to UnityAds.f if callbackType is 0, and to UnityAds.e for any other value. Since all
 * fields are final, each run repeats the same call.
 */
package app.peldero;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class InitErrorCallback implements Runnable {
    public final int callbackType;
    public final IUnityAdsInitializationListener listener;
    public final Throwable error;

    public InitErrorCallback(IUnityAdsInitializationListener iUnityAdsInitializationListener, Throwable th, int i10) {
        this.callbackType = i10;
        this.listener = iUnityAdsInitializationListener;
        this.error = th;
    }

    @Override
    public final void run() {
        switch (this.callbackType) {
            case 0:
                UnityAds.f(this.listener, this.error);
                return;
            default:
                UnityAds.e(this.listener, this.error);
                return;
        }
    }
}
