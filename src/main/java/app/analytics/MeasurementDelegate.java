/*
 * Adapts a zzz object to the zzhy interface by forwarding every interface method to the wrapped
 * instance. It holds no state beyond that final reference and adds no logic. Arguments and results
 * pass through unchanged, so any exception or null comes straight from the delegate.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzz;
import com.google.android.gms.measurement.internal.zzgw;
import com.google.android.gms.measurement.internal.zzgz;
import com.google.android.gms.measurement.internal.zzhy;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzhy {

    public final zzz delegate;

    public MeasurementDelegate(zzz delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(String origin, String name, Bundle params) {
        delegate.zza(origin, name, params);
    }

    @Override
    public final void zzb(boolean enabled) {
        delegate.zzb(enabled);
    }

    /**
     * Forwarding is not name-for-name: zzc() calls the delegate's zzd() and zzd() calls its zzc().
     * Several overloads below follow the same pattern, so making the names match would route calls
     * to different delegate methods.
     */
    @Override
    public final String zzc() {
        return delegate.zzd();
    }

    @Override
    public final String zzd() {
        return delegate.zzc();
    }

    @Override
    public final long zze() {
        return delegate.zze();
    }

    @Override
    public final void zza(String origin, String name, Bundle params, long timestamp) {
        delegate.zza(origin, name, params, timestamp);
    }

    @Override
    public final void zza(String origin, String name, Object value) {
        delegate.zza(origin, name, value);
    }

    @Override
    public final void zzb(zzgz listener) {
        delegate.zzb(listener);
    }

    /**
     * Returns the delegate's zzd(name), not its zzc.
     */
    @Override
    public final int zzc(String name) {
        return delegate.zzd(name);
    }

    @Override
    public final void zza(zzgw interceptor) {
        delegate.zza(interceptor);
    }

    @Override
    public final void zza(zzgz listener) {
        delegate.zza(listener);
    }

    /**
     * The single-String methods shift by one letter: zza(name) calls delegate.zzb, and zzb(name)
     * below calls delegate.zzc.
     */
    @Override
    public final void zza(String name) {
        delegate.zzb(name);
    }

    @Override
    public final void zza(boolean enabled) {
        delegate.zza(enabled);
    }

    /**
     * The no-argument String methods map to delegate.zzf() here and to delegate.zzg() in zzb()
     * below.
     */
    @Override
    public final String zza() {
        return delegate.zzf();
    }

    @Override
    public final void zzb(String origin, String name, Bundle params) {
        delegate.zzb(origin, name, params);
    }

    @Override
    public final Object zza(int type) {
        return delegate.zza(type);
    }

    @Override
    public final void zzb(String name) {
        delegate.zzc(name);
    }

    @Override
    public final String zzb() {
        return delegate.zzg();
    }

    @Override
    public final void zza(Bundle params) {
        delegate.zza(params);
    }

    @Override
    public final Map<String, Object> zza(String origin, String prefix, boolean includeInternal) {
        return delegate.zza(origin, prefix, includeInternal);
    }

    /**
     * The two-String overload calls the delegate's zzb, while the three-argument version above
     * keeps zza.
     */
    @Override
    public final List<Bundle> zza(String origin, String prefix) {
        return delegate.zzb(origin, prefix);
    }
}
