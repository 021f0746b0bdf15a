/*
 * Preference click handler that opens PrivacyActivity, using the context of the settings
 * fragment's view.
 */
package app.translate.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.preference.Preference;

import cn.veldaria.translatelib.PrivacyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenPrivacyListener implements Preference.OnPreferenceClickListener {
    public final SettingsPreferenceFragment fragment;

    public OpenPrivacyListener(final SettingsPreferenceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        // Needs the fragment's view; a click while the view is gone throws through the Kotlin
        // helper.
        final View view = this.fragment.getView();
        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(view, "view!!");
        final Context context = view.getContext();
        final Intent intent = new Intent(context, PrivacyActivity.class);
        this.fragment.startActivity(intent, null);
        // Returning false reports the click as not handled, so the preference's default click
        // handling still runs after the activity starts.
        return false;
    }
}
