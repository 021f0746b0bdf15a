package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the ad SDK's object wrapper interface (plain: the ad SDK is not rebuilt).
 */
public interface IObjectWrapper extends IInterface {
    abstract class Stub extends Binder implements IObjectWrapper {
        public static IObjectWrapper asInterface(IBinder binder) {
            return binder == null ? null : (IObjectWrapper) binder.queryLocalInterface(IObjectWrapper.class.getName());
        }
    }
}
