// Stand-in for com.applovin.sdk.AppLovinPrivacySettings (AppLovin MAX SDK, not served here): keeps the consent flags.
package com.applovin.sdk;

public final class AppLovinPrivacySettings {
    public static boolean hasUserConsent;
    public static boolean doNotSell;

    public static void setHasUserConsent(boolean consent) {
        hasUserConsent = consent;
    }

    public static void setDoNotSell(boolean value) {
        doNotSell = value;
    }
}
