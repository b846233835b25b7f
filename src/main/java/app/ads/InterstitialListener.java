/*
 * Reacts to interstitial events for one AdManager. When an ad closes or fails to display, the
 * parked download is resumed once and a reload is requested. Load results adjust the failure
 * counter that sets the retry backoff.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;

import java.util.Date;

public final class InterstitialListener implements MaxAdListener {
    public final AdManager manager;

    public InterstitialListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdManager mgr = manager;
        // downloadCallback is cleared after use, so the download starts only once per ad attempt.
        if (mgr.downloadCallback != null) {
            TargetHolder callback = mgr.downloadCallback;
            ((DownloadDetailActivity) callback.target).downloadSelectedStream();
            mgr.downloadCallback = null;
        }
        mgr.loadInterstitial();
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        AdManager mgr = manager;
        if (mgr.downloadCallback != null) {
            TargetHolder callback = mgr.downloadCallback;
            ((DownloadDetailActivity) callback.target).downloadSelectedStream();
            mgr.downloadCallback = null;
        }
        // Only a closed ad starts the 30-second cooldown; a display failure reloads without it.
        mgr.lastHiddenTime = new Date();
        mgr.loadInterstitial();
    }

    @Override
    public final void onAdLoadFailed(String tag, MaxError error) {
        AppUtils.logDebug(AdManager.class, "Inter applovin failed");
        AdManager mgr = manager;
        // Each failure lengthens the next RetryRunnable delay, up to the 64-second cap; onAdLoaded
        // resets the counter.
        mgr.interstitialFailures++;
        mgr.loadInterstitial();
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        manager.interstitialFailures = 0;
        AppUtils.logDebug(AdManager.class, "Inter applovin loaded");
    }
}
