/*
 * Forwards recognized text to the owning TranslateFragment, which puts it in the input and
 * translates it.
 */
package app.translate.ui;

import app.ocr.RecognitionCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RecognitionResultCallback implements RecognitionCallback {
    public final TranslateFragment owner;

    public final void deliverText(String text) {
        TranslateFragment translateFragment = this.owner;
        // A null result throws here, before it reaches the fragment.
        Intrinsics.checkNotNullExpressionValue(text, "result");
        translateFragment.setInputAndTranslate(text);
    }

    public RecognitionResultCallback(TranslateFragment translateFragment) {
        this.owner = translateFragment;
    }
}
