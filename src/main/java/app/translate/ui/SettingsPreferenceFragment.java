/*
 * Builds the settings list from the PreferenceIds.pref resource and attaches the "privacy" entry's
 * click handler. onDestroyView tears the list down and clears the cache map.
 */
package app.translate.ui;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import app.resource.PreferenceIds;

import java.util.HashMap;

/**
 * Settings screen built on PreferenceFragmentCompat. The cache map may be null.
 */
public final class SettingsPreferenceFragment extends PreferenceFragmentCompat {
    public HashMap cache;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(PreferenceIds.pref);
        // findPreference returns null when no preference has the key "privacy", and the call on it
        // would then throw.
        findPreference("privacy").setOnPreferenceClickListener(new OpenPrivacyListener(this));
    }

    @Override
    public void onDestroyView() {
        // Queued focus requests and handler messages with code 1 are dropped, so none of them runs
        // after the view is gone.
        mHandler.removeCallbacks(mRequestFocus);
        mHandler.removeMessages(1);
        // Only when the preferences are bound is the screen detached and unbound.
        if (mHavePrefs) {
            PreferenceGroup screen = mPreferenceManager.mPreferenceScreen;
            if (screen != null) {
                screen.onDetached();
            }
            onUnbindPreferences();
        }
        mList = null;
        this.mCalled = true;
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public static final SettingsPreferenceFragment newInstance() {
        return new SettingsPreferenceFragment();
    }
}
