package a.n;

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
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for AndroidX's PreferenceFragmentCompat under its shortened name: inflates a preference
 * XML resource and shows a row for each preference in its list.
 */
public abstract class q extends Fragment {
    public final Handler h = new Handler(Looper.getMainLooper());
    /** Binds the screen's preferences to the list. */
    public final Runnable i = this::bindPreferences;
    /** Whether the preferences are bound to the list. */
    public boolean c;
    public w a_4;
    public RecyclerView b_4;

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        a_4 = new w();
        onCreatePreferences(savedInstanceState, null);
        b_4 = new RecyclerView(getContext(), null);
        h.post(i);
        return b_4;
    }

    public void addPreferencesFromResource(int preferencesResId) {
        try (XmlResourceParser parser = getResources().getXml(preferencesResId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                if (a_4.i == null) {
                    a_4.i = new PreferenceGroup(getContext(), attrs);
                } else if ("SwitchPreference".equals(parser.getName())) {
                    a_4.i.preferences.add(new SwitchPreference(getContext(), attrs));
                } else {
                    a_4.i.preferences.add(new Preference(getContext(), attrs));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read preferences " + preferencesResId, e);
        }
    }

    public Preference findPreference(CharSequence key) {
        for (Preference preference : a_4.i.preferences) {
            if (key.equals(preference.getKey())) {
                return preference;
            }
        }
        return null;
    }

    private void bindPreferences() {
        for (Preference preference : a_4.i.preferences) {
            b_4.addView(preference.createView(getContext()));
        }
        c = true;
    }

    /** Unbinds the preferences from the list. */
    public void a() {
        b_4.removeAllViews();
        c = false;
    }
}
