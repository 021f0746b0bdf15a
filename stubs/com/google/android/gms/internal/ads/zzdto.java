package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for the ad SDK's internal future tracker (plain: the ad SDK is not rebuilt).
 */
public final class zzdto {
    public static void zza(zzbuz<?> future, String name) {
        Log.v("Ads", name + ": " + future.value);
    }
}
