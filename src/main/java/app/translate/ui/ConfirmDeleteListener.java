/*
 * OK handler of the single-entry delete dialog. It reads both the fragment, through the item
 * binder, and the History row from the DeleteClickListener that created it.
 */
package app.translate.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener deleteListener;

    public ConfirmDeleteListener(final DeleteClickListener deleteListener) {
        super();
        this.deleteListener = deleteListener;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        if (dialogInterface == null) {
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            throw null;
        }
        // Only the row id is passed on; deleteHistory runs DeleteHistoryTask, which deletes the
        // row and then reloads the list.
        this.deleteListener.binder.fragment.deleteHistory(this.deleteListener.history.id);
    }
}
