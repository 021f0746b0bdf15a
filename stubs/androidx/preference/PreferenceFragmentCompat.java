package androidx.preference;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for AndroidX's PreferenceFragmentCompat: inflates a preference XML resource and shows a
 * row for each preference in its list.
 */
public abstract class PreferenceFragmentCompat extends Fragment {
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Posted when the view is made; this stand-in binds the screen's preferences then. */
    public final Runnable mRequestFocus = this::bindPreferences;
    /** Whether the preferences are bound to the list. */
    public boolean mHavePrefs;
    public PreferenceManager mPreferenceManager;
    public RecyclerView mList;

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPreferenceManager = new PreferenceManager();
        onCreatePreferences(savedInstanceState, null);
        mList = new RecyclerView(getContext(), null);
        mHandler.post(mRequestFocus);
        return mList;
    }

    public void addPreferencesFromResource(int preferencesResId) {
        try (XmlResourceParser parser = getResources().getXml(preferencesResId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                // Tags are read flat: the first becomes the screen and every later one, nested or
                // not, a row in its single list; only the exact name SwitchPreference gives a
                // switch, where AndroidX builds each tag's own class and keeps groups nested.
                if (mPreferenceManager.mPreferenceScreen == null) {
                    mPreferenceManager.mPreferenceScreen = new PreferenceGroup(getContext(), attrs);
                } else if ("SwitchPreference".equals(parser.getName())) {
                    mPreferenceManager.mPreferenceScreen.preferences
                            .add(new SwitchPreference(getContext(), attrs));
                } else {
                    mPreferenceManager.mPreferenceScreen.preferences
                            .add(new Preference(getContext(), attrs));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read preferences " + preferencesResId, e);
        }
    }

    public Preference findPreference(CharSequence key) {
        // Fails with a NullPointerException when no screen was added, where AndroidX returns null.
        for (Preference preference : mPreferenceManager.mPreferenceScreen.preferences) {
            if (key.equals(preference.getKey())) {
                return preference;
            }
        }
        return null;
    }

    private void bindPreferences() {
        for (Preference preference : mPreferenceManager.mPreferenceScreen.preferences) {
            mList.addView(preference.createView(getContext()));
        }
        mHavePrefs = true;
    }

    /** Unbinds the preferences from the list. */
    public void onUnbindPreferences() {
        mList.removeAllViews();
        mHavePrefs = false;
    }
}
