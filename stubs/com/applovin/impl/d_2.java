// Declaration of an AppLovin SDK internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.applovin.impl;

import android.app.Activity;

public class d_2 {
    public interface b_2 {
        void a(Activity activity);
    }
}
