package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import ads.mediation.gf;

/**
 * Fluent builder whose setters return this. Adapter extras are stored under the adapter class
 * name, so a second bundle for the same class replaces the first.
 */
public final class zzb {
    public final gf a = new gf();
    public String b;

    public final zzb zzd(Class<? extends MediationAdapter> cls, Bundle bundle) {
        this.a.b.putBundle(cls.getName(), bundle);
        return this;
    }

    public final zzb zzb(Class<? extends CustomEvent> cls, Bundle bundle) {
        this.a.a(cls, bundle);
        return this;
    }

    public final zzb zzc(NetworkExtras networkExtras) {
        this.a.b(networkExtras);
        return this;
    }

    public final zzb zze(String query) {
        this.b = query;
        return this;
    }
}
