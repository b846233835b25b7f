// Declaration of an AppLovin SDK internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.applovin.impl;

import java.util.List;

public class z1_2 {
    public static void b(z1_2 a, y1_2 b, List list) {
    }
}
