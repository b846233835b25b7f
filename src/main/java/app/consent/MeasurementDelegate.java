/*
 * Adapts a zzdn to the zzkk interface by forwarding each method to the wrapped delegate with the
 * same arguments and returning its result unchanged. It keeps no state besides the delegate and
 * adds no checks or conversion. Exceptions and null results from the delegate reach the caller as
 * they are.
 */
package app.consent;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdn;
import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zziv;
import com.google.android.gms.measurement.internal.zzkk;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzkk {

  /**
   * Set once in the constructor; each method dereferences it, so it must not be null.
   */
  public final zzdn delegate;

  public MeasurementDelegate(zzdn delegate) {
    this.delegate = delegate;
  }

  @Override
  public final int zza(String name) {
    return delegate.zza(name);
  }

  @Override
  public final long zza() {
    return delegate.zza();
  }

  @Override
  public final Object zza(int id) {
    return delegate.zza(id);
  }

  @Override
  public final List zza(String origin, String prefix) {
    return delegate.zza(origin, prefix);
  }

  @Override
  public final Map zza(String origin, String prefix, boolean includeInternal) {
    return delegate.zza(origin, prefix, includeInternal);
  }

  @Override
  public final void zza(Bundle bundle) {
    delegate.zza(bundle);
  }

  /**
   * The zziu and zziv overloads of zza forward to the delegate's matching overloads, chosen at
   * compile time by parameter type.
   */
  @Override
  public final void zza(zziu listener) {
    delegate.zza(listener);
  }

  @Override
  public final void zza(zziv listener) {
    delegate.zza(listener);
  }

  @Override
  public final void zza(String origin, String name, Bundle bundle) {
    delegate.zza(origin, name, bundle);
  }

  /**
   * The timestamp overload is forwarded separately; the shorter zza(String, String, Bundle) does
   * not add a timestamp itself.
   */
  @Override
  public final void zza(String origin, String name, Bundle bundle, long timestampMillis) {
    delegate.zza(origin, name, bundle, timestampMillis);
  }

  @Override
  public final void zzb(zziu listener) {
    delegate.zzb(listener);
  }

  @Override
  public final void zzb(String origin) {
    delegate.zzb(origin);
  }

  @Override
  public final void zzb(String origin, String name, Bundle bundle) {
    delegate.zzb(origin, name, bundle);
  }

  @Override
  public final void zzc(String origin) {
    delegate.zzc(origin);
  }

  @Override
  public final String zzf() {
    return delegate.zzf();
  }

  @Override
  public final String zzg() {
    return delegate.zzg();
  }

  @Override
  public final String zzh() {
    return delegate.zzh();
  }

  @Override
  public final String zzi() {
    return delegate.zzi();
  }
}
