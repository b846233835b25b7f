/*
 * Defers a Unity Ads token callback. run() passes the stored listener to UnityAds.g for type 0, to
 * UnityAds.d for type 1, and to UnityAdsImplementation.b for any other value.
 */
package app.peldero;

import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;

public final class TokenCallback implements Runnable {
    public final int callbackType;
    /**
     * Only the listener is passed on; no token value is held here.
     */
    public final IUnityAdsTokenListener listener;

    public TokenCallback(IUnityAdsTokenListener iUnityAdsTokenListener, int i10) {
        this.callbackType = i10;
        this.listener = iUnityAdsTokenListener;
    }

    @Override
    public final void run() {
        switch (callbackType) {
            case 0:
                UnityAds.g(listener);
                return;
            case 1:
                UnityAds.d(listener);
                return;
            default:
                UnityAdsImplementation.b(listener);
                return;
        }
    }
}
