package app.translate.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageButton;

import app.resource.ResIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches between the clear and paste buttons based on whether the input has text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final TranslateFragment owner;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // String.valueOf turns a null sequence into the text "null", so null is handled the same
        // as non-empty text.
        if (!TextUtils.isEmpty(String.valueOf(charSequence))) {
            ImageButton imageButton = (ImageButton) this.owner.findCachedView(ResIds.btnClear);
            Intrinsics.checkNotNullExpressionValue(imageButton, "btnClear");
            // Values 0 and 8 are View.VISIBLE and View.GONE. With text, only Clear is shown; when
            // empty, only Paste is shown.
            imageButton.setVisibility(0);
            imageButton = (ImageButton) this.owner.findCachedView(ResIds.btnPaste);
            Intrinsics.checkNotNullExpressionValue(imageButton, "btnPaste");
            imageButton.setVisibility(8);
            return;
        }
        ImageButton imageButton2 = (ImageButton) this.owner.findCachedView(ResIds.btnClear);
        Intrinsics.checkNotNullExpressionValue(imageButton2, "btnClear");
        imageButton2.setVisibility(8);
        imageButton2 = (ImageButton) this.owner.findCachedView(ResIds.btnPaste);
        Intrinsics.checkNotNullExpressionValue(imageButton2, "btnPaste");
        imageButton2.setVisibility(0);
    }

    public SearchTextWatcher(TranslateFragment translateFragment) {
        this.owner = translateFragment;
    }
}
