// Declaration of a play-services-measurement internal (renamed, no public name): the measurement bridge, members as the first commit calls them; keeps the consent it is given (zzc = setConsent), records nothing else.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zziv;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class zzdn {
    public int zza(String name) { return 0; }
    public long zza() { return 0; }
    public Object zza(int id) { return null; }
    public List zza(String origin, String prefix) { return Collections.emptyList(); }
    public Map zza(String origin, String prefix, boolean includeInternal) { return Collections.emptyMap(); }
    public void zza(Bundle bundle) { }
    public void zza(zziu listener) { }
    public void zza(zziv listener) { }
    public void zza(String origin, String name, Bundle bundle) { }
    public void zza(String origin, String name, Bundle bundle, long timestampMillis) { }
    public void zzb(zziu listener) { }
    public void zzb(String origin) { }
    public void zzb(String origin, String name, Bundle bundle) { }
    public void zzc(String origin) { }
    public Bundle consent;
    public void zzc(Bundle consent) { this.consent = consent; }
    public String zzf() { return null; }
    public String zzg() { return null; }
    public String zzh() { return null; }
    public String zzi() { return null; }
}
