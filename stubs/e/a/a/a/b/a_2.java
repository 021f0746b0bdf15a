package e.a.a.a.b;

import android.view.View;

/**
 * Stand-in for SlimAdapter's DefaultViewInjector under its shortened name: finds the views of one
 * row and sets their click listeners.
 */
public class a_2 implements b_2 {
    private final View mItemView;

    public a_2(View itemView) {
        mItemView = itemView;
    }

    /** findViewById */
    public View a(int id) {
        return mItemView.findViewById(id);
    }

    /** clicked */
    public a_2 a(int id, View.OnClickListener listener) {
        a(id).setOnClickListener(listener);
        return this;
    }
}
