// Stand-in for com.applovin.sdk.AppLovinSdkConfiguration (AppLovin MAX SDK, not served here): the result handed to the init listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
