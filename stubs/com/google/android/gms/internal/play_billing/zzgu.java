// Declaration of a Play Billing internal log context (renamed): toBuilder = zzi.
package com.google.android.gms.internal.play_billing;

public class zzgu extends zzay {
    public Object zzi() {
        return new zzgt();
    }
}
