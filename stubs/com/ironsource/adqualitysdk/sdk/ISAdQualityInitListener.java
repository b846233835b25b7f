// Stand-in for com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener (ironSource Ad Quality SDK public API, not served here): members as the first commit calls them.
package com.ironsource.adqualitysdk.sdk;

public interface ISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
