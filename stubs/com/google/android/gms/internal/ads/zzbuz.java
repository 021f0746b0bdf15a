package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's internal future of a value (plain: the ad SDK is not rebuilt).
 */
public final class zzbuz<V> {
    final V value;

    public zzbuz(V value, Executor executor) {
        this.value = value;
    }
}
