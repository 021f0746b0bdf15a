package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

/**
 * Stand-in for the OCR cloud SDK (a service behind a licence, not rebuilt): its licence server
 * always refuses, so there is never a token and no recognition runs.
 */
public final class OCR {
    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener listener, Context context) {
        listener.onError(new OCRError("licence refused"));
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        listener.onError(new OCRError("no access token"));
    }
}
