/*
 * Click listener that does nothing; HistoryItemBinder sets its shared instance on each row's whole
 * layout.
 */
package app.translate.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener instance;
    
    static {
        instance = new EmptyClickListener();
    }

    @Override
    public final void onClick(final View view) {
    }
}
