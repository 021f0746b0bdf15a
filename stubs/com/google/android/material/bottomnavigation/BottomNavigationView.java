package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

/**
 * Stand-in for Material's BottomNavigationView: one titled button per item of its app:menu
 * resource, each with the item's id; a tap calls the listener, and the item it accepts is shown
 * selected.
 */
public class BottomNavigationView extends LinearLayout {
    private static final ColorStateList TEXT_COLORS = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF1565C0, 0xFF616161});
    private OnNavigationItemSelectedListener mListener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int menuRes = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        Menu menu = new PopupMenu(context, this).getMenu();
        // Without a menu attribute, menuRes stays 0 and inflating it throws, where Material shows
        // an empty bar.
        new MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Button button = new Button(context);
            button.setId(item.getItemId());
            button.setText(item.getTitle());
            button.setTextColor(TEXT_COLORS);
            button.setSelected(i == 0);
            button.setOnClickListener(view -> {
                // Material still selects the tapped item when no listener is set, but here nothing
                // changes without one.
                if (mListener != null && mListener.onNavigationItemSelected(item)) {
                    for (int j = 0; j < getChildCount(); j++) {
                        getChildAt(j).setSelected(getChildAt(j) == view);
                    }
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        mListener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
