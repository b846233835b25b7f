/*
 * Reacts to rewarded ad events for one AdManager. A user reward calls the stored AdCallback's
 * onRewarded. Closing records lastHiddenTime and reloads. Load results update the failure counter
 * used for the retry backoff.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.Date;

public final class RewardedListener implements MaxRewardedAdListener {
    public final AdManager manager;

    public RewardedListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdManager mgr = manager;
        if (mgr.callback != null) {
            mgr.callback.onRewarded();
        }
        mgr.loadRewarded();
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        AdManager mgr = manager;
        // lastHiddenTime is shared with interstitials, so closing a rewarded ad also delays the
        // next interstitial by 30 seconds.
        mgr.lastHiddenTime = new Date();
        mgr.loadRewarded();
    }

    @Override
    public final void onAdLoadFailed(String tag, MaxError error) {
        String msg = error.getMessage();
        AppUtils.logDebug(AdManager.class, "Reward applovin failed" + msg);
        AdManager mgr = manager;
        // Counts toward the RetryRunnable backoff; onAdLoaded resets it to zero.
        mgr.rewardedFailures++;
        mgr.loadRewarded();
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        AppUtils.logDebug(AdManager.class, "Reward applovin loaded");
        manager.rewardedFailures = 0;
    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
        AdManager mgr = manager;
        // callback is not cleared here; it stays set until showRewarded replaces it.
        if (mgr.callback != null) {
            mgr.callback.onRewarded();
        }
    }
}
