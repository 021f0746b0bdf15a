/*
 * Click handler for the trash button that asks for confirmation before history is wiped. OK hands
 * off to ConfirmClearListener, which calls the fragment's clearHistory, and Cancel only dismisses
 * the dialog.
 */
package app.translate.ui;

import android.app.AlertDialog;
import android.view.View;

import app.resource.StringIds;

public final class ClearHistoryClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;

    public ClearHistoryClickListener(final HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
        builder.setTitle(this.fragment.getString(StringIds.clear_history));
        // Cancelable, so back or a tap outside closes the dialog with nothing cleared.
        builder.setCancelable(true);
        builder.setPositiveButton(this.fragment.getString(android.R.string.ok), new ConfirmClearListener(this));
        builder.setNegativeButton(this.fragment.getString(android.R.string.cancel), CancelOnClickListener.instance);
        builder.create().show();
    }
}
