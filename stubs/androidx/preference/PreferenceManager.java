package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for AndroidX's PreferenceManager: the default preferences and the preference screen.
 */
public class PreferenceManager {
    /** The preference screen. */
    public PreferenceGroup mPreferenceScreen;

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }
}
