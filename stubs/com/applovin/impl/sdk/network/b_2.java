// Declaration of an AppLovin SDK internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b_2 {
    public static void e(b_2 a, d_2 b, AppLovinPostbackListener listener) {
    }

    public static void d(b_2 a) {
    }
}
