// Declaration of an AppLovin SDK internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.applovin.impl;

import android.app.Activity;

public class u0_2 {
    public static void b(u0_2 a, q0_2 b, Activity activity) {
    }
}
