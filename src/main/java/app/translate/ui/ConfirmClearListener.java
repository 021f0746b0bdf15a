/*
 * OK handler of the clear-history dialog. It reaches the fragment through the
 * ClearHistoryClickListener that built the dialog and starts clearHistory, which runs a
 * DatabaseAsyncTask.
 */
package app.translate.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClearListener implements DialogInterface.OnClickListener {
    public final ClearHistoryClickListener clearListener;

    public ConfirmClearListener(final ClearHistoryClickListener clearListener) {
        super();
        this.clearListener = clearListener;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        if (dialogInterface == null) {
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            throw null;
        }
        // The which index is ignored; only the button this listener is bound to matters.
        this.clearListener.fragment.clearHistory();
    }
}
