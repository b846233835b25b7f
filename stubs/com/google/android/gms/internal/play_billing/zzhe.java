// Declaration of a Play Billing internal log event (renamed): newBuilder = zzy.
package com.google.android.gms.internal.play_billing;

public class zzhe extends zzay {
    public static zzhd zzy() {
        return new zzhd();
    }
}
