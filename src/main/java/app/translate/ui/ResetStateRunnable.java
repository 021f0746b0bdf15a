package app.translate.ui;

/**
 * Hides the owner's progress indicator while it has a view; it is posted to the main handler.
 */
public final class ResetStateRunnable implements Runnable {
    public final TranslateFragment owner;

    @Override
    public final void run() {
        if (this.owner.getView() != null) {
            this.owner.setProgressVisible(false);
        }
    }

    public ResetStateRunnable(TranslateFragment translateFragment) {
        this.owner = translateFragment;
    }
}
