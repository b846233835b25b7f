// Declaration of an AppLovin SDK internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.applovin.impl.sdk.ad;

public class b_2 {
    public static Object z(e_2 a, com.applovin.impl.v4_2 b) {
        return null;
    }
}
