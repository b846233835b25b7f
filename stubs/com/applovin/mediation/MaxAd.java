// Stand-in for com.applovin.mediation.MaxAd (AppLovin MAX SDK, not served here): the ad handed to listeners.
package com.applovin.mediation;

public class MaxAd {
    public final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
