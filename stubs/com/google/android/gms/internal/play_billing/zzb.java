// Declaration of Play Billing's internal logger (renamed): writes a warning.
package com.google.android.gms.internal.play_billing;

public final class zzb {
    public static void zzl(String tag, String message, Throwable error) {
        android.util.Log.w(tag, message, error);
    }
}
