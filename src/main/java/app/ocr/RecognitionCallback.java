package app.ocr;

/**
 * Receives the text that OCR recognised.
 */
public interface RecognitionCallback {
    /**
     * Only the final text is delivered, and each implementer decides where to put it.
     */
    void deliverText(String text);
}
