/*
 * Dialog button listener that only dismisses the dialog it belongs to. One static instance is
 * shared, and ClearHistoryClickListener sets it as its Cancel button.
 */
package app.translate.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {
    public static final CancelOnClickListener instance;
    
    static {
        instance = new CancelOnClickListener();
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // A null dialog fails the Kotlin parameter check, which throws before dismiss is reached.
        if (dialogInterface == null) {
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            throw null;
        }
        dialogInterface.dismiss();
    }
}
