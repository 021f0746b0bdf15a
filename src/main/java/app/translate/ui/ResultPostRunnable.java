package app.translate.ui;

import app.model.TranslationResult;

/**
 * Runs on the main thread. While the owner has a view, it hides progress and shows the result
 * only when it is non-null.
 */
public final class ResultPostRunnable implements Runnable {
    public final TranslateFragment owner;
    public final TranslationResult result;

    @Override
    public void run() {
        // A screen that went away while the task ran has no views left to update.
        if (this.owner.getView() == null) {
            return;
        }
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
