/*
 * Static helpers with no shared state. Most build strings by concatenation or StringBuilder; one
 * logs at verbose level. The rest work with Parcel-based binder calls: building a RemoteException
 * after handing the message and error to zzbad.zzc, reading an IObjectWrapper out of a parcel and
 * recycling it, and writing an interface or Parcelable after the interface token before passing
 * the parcel to a zzfm proxy with a transaction code. Each method acts only on its arguments, so
 * they can be called in any order.
 */
package app.ads.util;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbad;
import com.google.android.gms.internal.ads.zzbuz;
import com.google.android.gms.internal.ads.zzdto;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzfo;

import java.util.concurrent.Executor;

public class AdsUtil {


    /**
     * Java string concatenation turns a null value into the text "null", so concatWrapped("[",
     * null, "]") returns "[null]".
     */
    public static String concatWrapped(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static void logVerbose(String message, Object value, String tag) {
        Log.v(tag, message + value);
    }

    /**
     * String.valueOf(Object) gives "null" for a null value, so sumLengthOf(123, 5) returns 3 + 5 =
     * 8 and sumLengthOf(null, 2) returns 4 + 2 = 6.
     */
    public static int sumLengthOf(Object value, int extra) {
        return String.valueOf(value).length() + extra;
    }

    public static RemoteException newRemoteException(String message, Throwable error) {
        // The returned exception has no message or cause, because only zzbad.zzc receives them;
        // the caller must throw it itself.
        zzbad.zzc(message, error);
        return new RemoteException();
    }

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        // The binder is read before the parcel is recycled, because the parcel must not be used
        // after recycle; callers must not recycle it again.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static zzbuz newExecutorFuture(Object value, Executor executor, String name) {
        // The same zzbuz instance that is passed with the name to zzdto.zza is the one returned.
        zzbuz future = new zzbuz<>(value, executor);
        zzdto.zza(future, name);
        return future;
    }

    public static String buildStringWithInt(int capacity, String text, int number) {
        // The capacity is only an initial size: if the text is longer, the StringBuilder grows
        // rather than cutting it off.
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    public static String buildStringThree(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static String appendViewToString(RecyclerView view, StringBuilder builder) {
        // Appends to the caller's builder, so the builder keeps the added label after the call.
        builder.append(view.exceptionLabel());
        return builder.toString();
    }

    public static String appendClassName(Class type, StringBuilder builder) {
        builder.append(type.getCanonicalName());
        return builder.toString();
    }

    public static String concatObject(String text, Object value) {
        return text + value;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static StringBuilder buildStringFour(int capacity, String first, String second, String third, String fourth) {
        // Returns the builder instead of a String so that the caller can keep appending.
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder().append(text);
    }

    public static void writeInterfaceParcel(zzfm proxy, IInterface iface, int code) throws RemoteException {
        // The parcel comes back with the interface token already written, so the payload that
        // follows goes after the token.
        Parcel parcel = proxy.obtainAndWriteInterfaceToken();
        zzfo.zza(parcel, iface);
        proxy.zza(code, parcel);
    }

    public static void writeParcelable(zzfm proxy, Parcelable parcelable, int code) throws RemoteException {
        // Same order as writeInterfaceParcel: token, then the Parcelable, then the call with the
        // given code.
        Parcel parcel = proxy.obtainAndWriteInterfaceToken();
        zzfo.zza(parcel, parcelable);
        proxy.zza(code, parcel);
    }
}
