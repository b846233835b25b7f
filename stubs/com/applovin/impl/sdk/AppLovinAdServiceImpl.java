// Declaration of an AppLovin SDK internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.applovin.impl.sdk;

import com.applovin.impl.t_2;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.json.JSONObject;

public class AppLovinAdServiceImpl {
    public static void a(AppLovinAdServiceImpl a, AppLovinAdLoadListener listener, JSONObject json, t_2 t, com.applovin.impl.sdk.ad.b_2 ad) {
    }
}
