// Declaration of an AppLovin SDK internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.applovin.impl.adview;

public class a_2 {
    public static void o(a_2 a, String s1, String s2) {
    }
}
