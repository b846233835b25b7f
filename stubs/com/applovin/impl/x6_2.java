// Declaration of an AppLovin SDK internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.applovin.impl;

public class x6_2 {
    public static void b(com.applovin.impl.sdk.k a, String s, com.applovin.impl.sdk.ad.b_2 ad) {
    }
}
