package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

/**
 * Stand-in for AndroidX's SwitchPreference: a switch saved under its key in the default
 * preferences, starting from android:defaultValue while nothing is saved.
 */
public class SwitchPreference extends Preference {
    private final boolean mDefault;

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray values = context.obtainStyledAttributes(attrs, ATTRS);
        mDefault = values.getBoolean(2, false);
        values.recycle();
    }

    @Override
    public View createView(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Switch row = new Switch(context);
        row.setTag(mKey);
        row.setText(mTitle);
        row.setChecked(preferences.getBoolean(mKey, mDefault));
        // Nothing is saved until the switch is toggled, while AndroidX saves the default value
        // when the preference is first attached.
        row.setOnCheckedChangeListener((view, checked) -> preferences.edit().putBoolean(mKey, checked).apply());
        return row;
    }
}
