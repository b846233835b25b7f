// Stand-in for com.applovin.mediation.ads.MaxInterstitialAd (AppLovin MAX SDK, not served here): loadAd() loads at once, showAd() reports displayed then hidden, on the main thread.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId) {
        ad = new MaxAd(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public void showAd(Activity activity) {
        ready = false;
        main.post(() -> {
            if (listener == null) return;
            listener.onAdDisplayed(ad);
            whileShown(listener, ad);
            listener.onAdHidden(ad);
        });
    }

    // What happens between displayed and hidden (a rewarded ad rewards).
    void whileShown(MaxAdListener listener, MaxAd ad) {
    }
}
