package app.translate.ui;

/**
 * Turns off the loading indicator once playback has started or failed, while the page has a view.
 */
public final class HidePlayProgressRunnable implements Runnable {
    public final HistoryFragment fragment;

    public HidePlayProgressRunnable(final HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.getView() != null) {
            this.fragment.setLoading(false);
        }
    }
}
