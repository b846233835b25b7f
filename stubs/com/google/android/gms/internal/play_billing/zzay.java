// Declaration of a Play Billing internal proto message (renamed): its bytes.
package com.google.android.gms.internal.play_billing;

public class zzay {
    public byte[] zzc() {
        return new byte[0];
    }
}
