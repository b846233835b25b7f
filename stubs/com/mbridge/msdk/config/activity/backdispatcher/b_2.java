// Declaration of a Mintegral SDK internal (not served here) that only dead library roles use: members as called, trivial bodies.
package com.mbridge.msdk.config.activity.backdispatcher;

public interface b_2 {
    void a();
}
