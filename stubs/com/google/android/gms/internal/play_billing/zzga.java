// Declaration of a Play Billing internal log message (renamed): no members called.
package com.google.android.gms.internal.play_billing;

public class zzga {
}
