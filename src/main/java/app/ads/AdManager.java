/*
 * Holds the AppLovin interstitial and rewarded ad units, with their load-failure counters and the
 * pending callbacks the ad listeners consume. isAdsEnabled gates both load methods.
 * isInterstitialReady adds a 30-second cooldown measured from lastHiddenTime. Each load request
 * posts a RetryRunnable on the UI thread, which waits out a backoff driven by the failure
 * counters.
 */
package app.ads;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.Date;

public final class AdManager {

    public static AdManager instance;

    public MaxInterstitialAd interstitial;
    public MaxRewardedAd rewarded;
    public AdCallback callback;
    public TargetHolder downloadCallback;
    public int rewardedFailures;
    public int interstitialFailures;
    /**
     * Set by both ad listeners when an ad closes, so closing a rewarded ad also starts the
     * interstitial cooldown.
     */
    public Date lastHiddenTime;

    public static boolean isAdsEnabled() {
        if (AppBootstrap.instance == null) {
            return false;
        } else if (AppUtils.isSupported()) {
            return false;
        } else {
            AppBootstrap bootstrap = AppBootstrap.instance;
            bootstrap.getClass();
            String sdkId = AppBootstrap.clientConfig.applovin_sdk_id;
            return sdkId != null && !"".equals(sdkId);
        }
    }

    // true = gọi showInterstitial() sẽ hiện ngay (không load).
    public boolean isInterstitialReady() {
        if (interstitial == null || !isAdsEnabled()) return false;
        // Example: the last ad closed 20 s ago, so elapsed is 20000, which is within 30000; a load
        // is requested and false is returned. A null value means no ad has closed yet, so there is
        // no cooldown.
        long elapsed = (lastHiddenTime != null)
                ? new Date().getTime() - lastHiddenTime.getTime()
                : Long.MAX_VALUE;
        if (elapsed <= 30000L || !interstitial.isReady()) {
            loadInterstitial();
            return false;
        }
        return true;
    }

    public void loadInterstitial() {
        Activity act = AppBootstrap.instance.currentActivity;
        if (interstitial == null || act == null || interstitial.isReady()) return;
        if (!isAdsEnabled()) return;
        act.runOnUiThread(new RetryRunnable(this, 0));
    }

    public void loadRewarded() {
        Activity act = AppBootstrap.instance.currentActivity;
        if (rewarded == null || act == null || rewarded.isReady()) return;
        if (!isAdsEnabled()) return;
        act.runOnUiThread(new RetryRunnable(this, 1));
    }
}
