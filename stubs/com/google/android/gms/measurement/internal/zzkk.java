// Declaration of a play-services-measurement internal (renamed, no public name): the measurement SDK interface, members as MeasurementDelegate implements them.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzkk {
    int zza(String name);
    long zza();
    Object zza(int id);
    List zza(String origin, String prefix);
    Map zza(String origin, String prefix, boolean includeInternal);
    void zza(Bundle bundle);
    void zza(zziu listener);
    void zza(zziv listener);
    void zza(String origin, String name, Bundle bundle);
    void zza(String origin, String name, Bundle bundle, long timestampMillis);
    void zzb(zziu listener);
    void zzb(String origin);
    void zzb(String origin, String name, Bundle bundle);
    void zzc(String origin);
    String zzf();
    String zzg();
    String zzh();
    String zzi();
}
