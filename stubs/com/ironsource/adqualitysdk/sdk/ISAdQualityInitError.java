// Stand-in for com.ironsource.adqualitysdk.sdk.ISAdQualityInitError (ironSource Ad Quality SDK public API, not served here): members as the first commit calls them.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    CONNECTOR_LOAD_TIMEOUT
}
