package app.ocr;

import app.translate.ui.RecognitionResultCallback;
import app.translate.ui.TranslateFragment;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives a general OCR recognition result and passes its text on through the stored callback. On
 * success it joins the recognized word lines with newlines and calls deliverText. On error it
 * calls the owning fragment's setInputAndTranslate with the literal text "error". Both paths cast
 * the callback to RecognitionResultCallback, so any other implementation fails with
 * ClassCastException.
 */
public final class OcrResultListener implements OnResultListener<GeneralResult> {
    public final RecognitionCallback target;

    @Override
    public void onError(OCRError error) {
        TranslateFragment fragment = ((RecognitionResultCallback) this.target).owner;
        Intrinsics.checkNotNullExpressionValue("error", "result");
        fragment.setInputAndTranslate("error");
    }

    @Override
    public void onResult(GeneralResult generalResult) {
        StringBuilder sb = new StringBuilder();
        for (WordSimple word : generalResult.getWordList()) {
            // Each recognized line is followed by "\n", so two lines "ab" and "cd" become
            // "ab\ncd\n".
            sb.append(word.getWords());
            sb.append("\n");
        }
        ((RecognitionResultCallback) this.target).deliverText(sb.toString());
    }

    public OcrResultListener(RecognitionCallback recognitionCallback) {
        this.target = recognitionCallback;
    }
}
