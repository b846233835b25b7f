// Declaration of a Mintegral SDK internal (not served here) that only SdkHelpers' dead helpers use: members as called, trivial bodies.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return null;
    }

    public String getAppId() {
        return null;
    }
}
