package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's internal binder proxy (plain: the ad SDK is not rebuilt).
 */
public abstract class zzfm {
    private final IBinder mRemote;
    private final String mDescriptor;

    protected zzfm(IBinder remote, String descriptor) {
        mRemote = remote;
        mDescriptor = descriptor;
    }

    public Parcel obtainAndWriteInterfaceToken() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(mDescriptor);
        return parcel;
    }

    public void zza(int code, Parcel data) throws RemoteException {
        try {
            mRemote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
