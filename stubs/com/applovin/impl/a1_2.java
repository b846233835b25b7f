// Declaration of an AppLovin SDK internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.applovin.impl;

import java.util.List;

import support.AdCallback;

public class a1_2 {
    public static void c(a1_2 a, com.applovin.impl.sdk.ad.b_2 ad, AdCallback callback) {
    }

    public static void a(a1_2 a, List list, AdCallback callback) {
    }
}
