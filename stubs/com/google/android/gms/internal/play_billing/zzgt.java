// Declaration of a Play Billing internal log-context builder (renamed): set value = zzl, build = zzf.
package com.google.android.gms.internal.play_billing;

public class zzgt {
    public void zzl(int value) {
    }

    public Object zzf() {
        return new zzgu();
    }
}
