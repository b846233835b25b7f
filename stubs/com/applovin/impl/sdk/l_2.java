// Declaration of an AppLovin SDK internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.applovin.impl.sdk;

public class l_2 {
    public static void b(l_2 a) {
    }
}
