// Stand-in for com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener (ironSource Ad Quality SDK public API, not served here): members as the first commit calls them.
package com.ironsource.adqualitysdk.sdk;

public interface ISAdQualityAdListener {
}
