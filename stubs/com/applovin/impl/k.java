// Declaration of an AppLovin SDK internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.applovin.impl;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class k {
    public static void b(j2_2 a, m_2 b, n_2 c, com.applovin.impl.sdk.k d, MaxDebuggerAdUnitDetailActivity activity) {
    }

    public static void c(k a, com.applovin.impl.sdk.k b, m_2 c, n_2 d, d2_2 e, j2_2 f) {
    }
}
