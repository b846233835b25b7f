// Declaration of an AppLovin SDK internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.applovin.impl;

public class r1_2 {
    public static void o(r1_2 a, b_2 b, g4_2 c) {
    }
}
