// Stand-in for com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel (ironSource Ad Quality SDK public API, not served here): members as the first commit calls them.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityLogLevel {
    ERROR, INFO, DEBUG, VERBOSE;

    public boolean shouldPrintLog(ISAdQualityLogLevel level) {
        return level.ordinal() <= ordinal();
    }
}
