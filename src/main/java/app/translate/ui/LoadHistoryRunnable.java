/*
 * Runnable that HistoryFragment.onResume posts with a 200 ms delay; when run, it starts a fresh
 * history load through loadHistory.
 */
package app.translate.ui;

public final class LoadHistoryRunnable implements Runnable {
    public final HistoryFragment fragment;

    public LoadHistoryRunnable(final HistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.loadHistory();
    }
}
