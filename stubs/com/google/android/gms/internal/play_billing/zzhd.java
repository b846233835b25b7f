// Declaration of a Play Billing internal log-event builder (renamed): members as the first commit calls them.
package com.google.android.gms.internal.play_billing;

public class zzhd {
    public void zzn(zzgu context) {
    }

    public void zzl(zzga failure) {
    }

    public void zzm(zzge success) {
    }

    public Object zzf() {
        return new zzhe();
    }
}
