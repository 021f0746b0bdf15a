package app.translate.ui;

import app.model.TranslationResult;

/**
 * Runs on the main thread. It hides progress and shows the result only when it is non-null.
 */
public final class ResultPostRunnable implements Runnable {
    public final TranslateFragment owner;
    public final TranslationResult result;

    @Override
    public void run() {
        this.owner.setProgressVisible(false);
        TranslationResult translationResult = this.result;
        if (translationResult != null) {
            this.owner.displayResult(translationResult);
        }
    }

    public ResultPostRunnable(TranslateFragment translateFragment, TranslationResult translationResult) {
        this.owner = translateFragment;
        this.result = translationResult;
    }
}
