// Declaration of a Mintegral SDK internal (not served here) that only SdkHelpers' dead helpers use: members as called, trivial bodies.
package com.mbridge.msdk.setting;

public class AppSetting {
}
