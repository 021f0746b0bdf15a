package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's PreferenceGroup: the preferences of a screen, in order.
 */
public class PreferenceGroup extends Preference {
    public final List<Preference> preferences = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The rows belong to the list, so nothing is left to let go. */
    public void onDetached() {
    }
}
