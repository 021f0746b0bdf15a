package app.translate.ui;

/**
 * Turns off the loading indicator once playback has started.
 */
public final class HidePlayProgressRunnable implements Runnable {
    public final HistoryFragment fragment;

    public HidePlayProgressRunnable(final HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.setLoading(false);
    }
}
