/*
 * Dialog button listener that only dismisses its dialog, shared through one static instance.
 * DeleteClickListener uses it for its Cancel button.
 */
package app.translate.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener instance;
    
    static {
        instance = new DismissOnClickListener();
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // A null dialog fails the Kotlin parameter check, which throws.
        if (dialogInterface == null) {
            Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
            throw null;
        }
        dialogInterface.dismiss();
    }
}
