package app.translate.ui;

import a.n.q;

import android.os.Bundle;

import androidx.preference.PreferenceGroup;

import app.resource.PreferenceIds;

import java.util.HashMap;

/**
 * Settings screen built on the preference fragment base class q. The cache map may be null.
 */
public final class SettingsPreferenceFragment extends q {
    public HashMap cache;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(PreferenceIds.pref);
        findPreference("privacy").setOnPreferenceClickListener(new OpenPrivacyListener(this));
    }

    @Override
    public void onDestroyView() {
        h.removeCallbacks(i);
        h.removeMessages(1);
        // Only when c is set is the preference screen detached and a() called.
        if (c) {
            PreferenceGroup screen = a_4.i;
            if (screen != null) {
                screen.y();
            }
            a();
        }
        // The view reference is dropped before the call is marked as handled.
        b_4 = null;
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
