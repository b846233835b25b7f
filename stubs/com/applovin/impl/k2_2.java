// Declaration of an AppLovin SDK internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.applovin.impl;

public class k2_2 {
    public interface a_2 {
        void a(d2_2 entry, j2_2 item);
    }
}
