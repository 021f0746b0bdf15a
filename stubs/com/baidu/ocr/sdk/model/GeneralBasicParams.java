package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * Stand-in for the OCR SDK's request parameters.
 */
public class GeneralBasicParams {
    /**
     * These values are only stored, and the stub never sends them anywhere.
     */
    private boolean detectDirection;
    private boolean detectLanguage;
    private File imageFile;

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void setDetectLanguage(boolean detectLanguage) {
        this.detectLanguage = detectLanguage;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
