package net.idik.lib.slimadapter.viewinjector;

import android.view.View;

/**
 * Stand-in for SlimAdapter's DefaultViewInjector: finds the views of one row and sets their click
 * listeners.
 */
public class DefaultViewInjector implements IViewInjector {
    private final View mItemView;

    public DefaultViewInjector(View itemView) {
        mItemView = itemView;
    }

    public View findViewById(int id) {
        return mItemView.findViewById(id);
    }

    public DefaultViewInjector clicked(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
        return this;
    }
}
