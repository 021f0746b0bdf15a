/*
 * Keeps the owner's Clear and Paste buttons in step with the input text: each text change shows
 * one of them and hides the other. Only onTextChanged acts; the two other callbacks do nothing.
 */
package app.translate.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

import app.resource.ResIds;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final TranslateFragment owner;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // String.valueOf turns a null sequence into "null", which is not empty, so a null sequence
        // shows Clear like any other text.
        if (!TextUtils.isEmpty(String.valueOf(charSequence))) {
            // A null lookup result throws here, at the named check, rather than later inside
            // setVisibility.
            ImageButton imageButton = (ImageButton) this.owner.findCachedView(ResIds.btnClear);
            Intrinsics.checkNotNullExpressionValue(imageButton, "btnClear");
            // With text, only Clear is shown; when empty, only Paste is shown.
            imageButton.setVisibility(View.VISIBLE);
            imageButton = (ImageButton) this.owner.findCachedView(ResIds.btnPaste);
            Intrinsics.checkNotNullExpressionValue(imageButton, "btnPaste");
            imageButton.setVisibility(View.GONE);
            return;
        }
        ImageButton imageButton = (ImageButton) this.owner.findCachedView(ResIds.btnClear);
        Intrinsics.checkNotNullExpressionValue(imageButton, "btnClear");
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        imageButton.setVisibility(View.GONE);
        imageButton = (ImageButton) this.owner.findCachedView(ResIds.btnPaste);
        Intrinsics.checkNotNullExpressionValue(imageButton, "btnPaste");
        imageButton.setVisibility(View.VISIBLE);
    }

    public SearchTextWatcher(TranslateFragment translateFragment) {
        this.owner = translateFragment;
    }
}
