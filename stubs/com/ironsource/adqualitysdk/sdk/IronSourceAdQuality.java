// Stand-in for com.ironsource.adqualitysdk.sdk.IronSourceAdQuality (ironSource Ad Quality SDK public API, not served here): members as the first commit calls them.
package com.ironsource.adqualitysdk.sdk;

public final class IronSourceAdQuality {
    public static String getSDKVersion() {
        return null;
    }
}
