// Declaration of an AppLovin SDK internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.applovin.impl;

public class d5 {
    public static void e(d5 a, r4_2 b, q4_2.a_2 c) {
    }
}
