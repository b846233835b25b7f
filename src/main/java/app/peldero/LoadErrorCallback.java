/*
 * Defers a Unity Ads load callback. When run, it passes the stored listener, placement id and
 * error unchanged to UnityAds.b if callbackType is 0, and to UnityAds.c for any other value. The
 * fields are final and set once in the constructor, so the same instance makes the same call each
 * time it runs.
 */
package app.peldero;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class LoadErrorCallback implements Runnable {
    public final int callbackType;
    public final IUnityAdsLoadListener listener;
    public final String placementId;
    public final Throwable error;

    public LoadErrorCallback(IUnityAdsLoadListener iUnityAdsLoadListener, String str, Throwable th, int i10) {
        this.callbackType = i10;
        this.listener = iUnityAdsLoadListener;
        this.placementId = str;
        this.error = th;
    }

    @Override
    public final void run() {
        switch (this.callbackType) {
            case 0:
                IUnityAdsLoadListener iUnityAdsLoadListener = this.listener;
                String str = this.placementId;
                Throwable th = this.error;
                UnityAds.b(iUnityAdsLoadListener, str, th);
                return;
            default:
                IUnityAdsLoadListener iUnityAdsLoadListener2 = this.listener;
                String str2 = this.placementId;
                Throwable th2 = this.error;
                UnityAds.c(iUnityAdsLoadListener2, str2, th2);
                return;
        }
    }
}
