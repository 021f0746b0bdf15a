/*
 * Per-row delete button handler that HistoryItemBinder creates for one History entry. It shows an
 * OK/Cancel dialog whose OK runs ConfirmDeleteListener and whose Cancel uses the shared
 * DismissOnClickListener.
 */
package app.translate.ui;

import android.app.AlertDialog;
import android.view.View;

import app.resource.StringIds;
import app.model.History;

public final class DeleteClickListener implements View.OnClickListener {
    public final HistoryItemBinder binder;
    /**
     * The row this button belongs to; onInject builds a new listener on every bind, so it always
     * matches the item shown.
     */
    public final History history;

    public DeleteClickListener(final HistoryItemBinder binder, final History history) {
        super();
        this.binder = binder;
        this.history = history;
    }

    @Override
    public final void onClick(final View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.binder.fragment.getContext());
        builder.setTitle(this.binder.fragment.getString(StringIds.delete_history));
        builder.setCancelable(true);
        builder.setPositiveButton(this.binder.fragment.getString(android.R.string.ok), new ConfirmDeleteListener(this));
        builder.setNegativeButton(this.binder.fragment.getString(android.R.string.cancel), DismissOnClickListener.instance);
        builder.create().show();
    }
}
