// Declaration of a Mintegral SDK internal (not served here) that only SdkHelpers' dead helpers use: members as called, trivial bodies.
package com.mbridge.msdk.video.bt.component;

public interface BTComponentCallback {
    void onError(Object tag, String message);
}
