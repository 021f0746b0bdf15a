package a.n;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceGroup;

/**
 * Stand-in for AndroidX's PreferenceManager under its shortened name: the default preferences and
 * the preference screen.
 */
public class w {
    /** The preference screen. */
    public PreferenceGroup i;

    /** getDefaultSharedPreferences */
    public static SharedPreferences a(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }
}
