/*
 * After SDK initialization, rebuilds AdManager's ad units from the client config. Both units are
 * cleared first. Each unit with a non-empty id is then created, given its listener and loaded for
 * the first time.
 */
package app.ads;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.tortatia.mutils.ClientConfig;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final AdManager manager;

    public SdkInitListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AppUtils.logDebug(AdManager.class, "Mediation is successfully initialized.");
        AdManager mgr = manager;
        AppBootstrap bootstrap = AppBootstrap.instance;
        bootstrap.getClass();
        ClientConfig config = AppBootstrap.clientConfig;
        // Without a client config, the existing units are left untouched.
        if (config != null) {
            mgr.interstitial = null;
            mgr.rewarded = null;
            // A null or empty id leaves that unit null, so its load, show and readiness checks
            // return early or report failure.
            if (config.full_applovin != null && !"".equals(config.full_applovin)) {
                mgr.interstitial = new MaxInterstitialAd(config.full_applovin);
                MaxInterstitialAd ad = mgr.interstitial;
                InterstitialListener listener = new InterstitialListener(mgr);
                ad.setListener(listener);
                mgr.loadInterstitial();
            }
            if (config.reward_applovin != null && !"".equals(config.reward_applovin)) {
                // The rewarded unit comes from getInstance keyed by the unit id, not from a
                // constructor.
                mgr.rewarded = MaxRewardedAd.getInstance(config.reward_applovin);
                MaxRewardedAd ad = mgr.rewarded;
                RewardedListener listener = new RewardedListener(mgr);
                ad.setListener(listener);
                mgr.loadRewarded();
            }
        }
    }
}
