package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for the ad SDK's internal logger (plain: the ad SDK is not rebuilt).
 */
public final class zzbad {
    public static void zzc(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
