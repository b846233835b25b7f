// Declaration of an AppLovin SDK internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.applovin.impl.sdk;

import com.applovin.impl.t_2;

public class d_2 {
    public static void a(d_2 a, a_2 b, c_2.a_2 c, t_2 t, com.applovin.impl.sdk.ad.b_2 ad, String s) {
    }

    public static void b(d_2 a, c_2.a_2 event) {
    }

    public interface a_2 {
        void a(com.applovin.impl.sdk.ad.b_2 ad, String s);
    }
}
