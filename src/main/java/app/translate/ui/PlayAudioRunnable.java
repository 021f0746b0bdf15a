/*
 * Plays a speech URL on a background thread with the fragment's shared MediaPlayer. It then posts
 * HidePlayProgressRunnable to the fragment's main handler, whether playback started or failed.
 */
package app.translate.ui;

import android.media.MediaPlayer;

public final class PlayAudioRunnable implements Runnable {
    public final HistoryFragment fragment;
    public final String url;

    public PlayAudioRunnable(final HistoryFragment fragment, final String url) {
        super();
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void run() {
        try {
            // Created here on first use and kept on the fragment for later plays.
            if (this.fragment.mediaPlayer == null) {
                this.fragment.mediaPlayer = new MediaPlayer();
            }
            MediaPlayer player = this.fragment.mediaPlayer;
            if (player != null) {
                // reset returns a reused player to its idle state, which setDataSource requires
                // after an earlier play.
                player.reset();
            }
            player = this.fragment.mediaPlayer;
            if (player != null) {
                player.setDataSource(this.url);
            }
            player = this.fragment.mediaPlayer;
            if (player != null) {
                // prepare blocks until the stream is ready, which is why this runs off the main
                // thread.
                player.prepare();
            }
            player = this.fragment.mediaPlayer;
            if (player != null) {
                player.start();
            }
            final HistoryFragment fragment = this.fragment;
            // Posted rather than called, because setLoading touches views and must run on the main
            // thread.
            fragment.handler.post(new HidePlayProgressRunnable(fragment));
        }
        catch (Throwable t) {
            // A source that fails to load or prepare plays nothing, and the spinner is hidden.
            this.fragment.handler.post(new HidePlayProgressRunnable(this.fragment));
        }
    }
}
