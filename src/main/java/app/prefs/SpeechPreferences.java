package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Keys and helpers for the auto speak and phonetic display preferences.
 */
public final class SpeechPreferences {

    public static final String KEY_AUTO_SPEAK = "pref_auto_speak";
    public static final String KEY_DISPLAY_PHONETIC = "pref_display_phonetic";

    public static String getAutoSpeakKey() {
        return SpeechPreferences.KEY_AUTO_SPEAK;
    }

    public static String getDisplayPhoneticKey() {
        return SpeechPreferences.KEY_DISPLAY_PHONETIC;
    }

    /**
     * Keys that have never been stored read as false.
     */
    public static boolean getBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    // Writes the value only when the key is not stored yet.
    public static void setDefaultBoolean(Context context, String key, boolean value) {
        // The existing value is kept, so a choice the user already made is never overwritten by
        // the default.
        if (!PreferenceManager.getDefaultSharedPreferences(context).contains(key)) {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putBoolean(key, value);
            // commit writes synchronously and blocks the calling thread until the write is done.
            edit.commit();
        }
    }
}
