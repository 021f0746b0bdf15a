package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for AndroidX's Preference: a titled row that calls its click listener.
 */
public class Preference {
    /** Sorted as obtainStyledAttributes needs them. */
    static final int[] ATTRS = {android.R.attr.title, android.R.attr.key, android.R.attr.defaultValue};

    final CharSequence mTitle;
    final String mKey;
    private OnPreferenceClickListener mListener;

    public Preference(Context context, AttributeSet attrs) {
        TypedArray values = context.obtainStyledAttributes(attrs, ATTRS);
        mTitle = values.getText(0);
        mKey = values.getString(1);
        values.recycle();
    }

    public String getKey() {
        return mKey;
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        mListener = listener;
    }

    public View createView(Context context) {
        TextView row = new TextView(context);
        row.setTag(mKey);
        row.setText(mTitle);
        row.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        row.setOnClickListener(view -> {
            if (mListener != null) {
                // The listener's return value is ignored here; in AndroidX, false lets the click
                // go on to the fragment and the preference's intent.
                mListener.onPreferenceClick(this);
            }
        });
        return row;
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }
}
