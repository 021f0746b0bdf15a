/*
 * Plays audio from a URL through the owner's shared mediaPlayer and creates the player on first
 * use. Afterwards, whether playback started or failed, it posts ResetStateRunnable to the owner's
 * main handler. Each step reads the shared field again and is skipped if the field is null.
 */
package app.translate.ui;

import android.media.MediaPlayer;

public final class PlaybackRunnable implements Runnable {
    public final TranslateFragment owner;
    public final String audioUrl;

    @Override
    public final void run() {
        try {
            if (this.owner.mediaPlayer == null) {
                this.owner.mediaPlayer = new MediaPlayer();
            }
            MediaPlayer mediaPlayer = this.owner.mediaPlayer;
            if (mediaPlayer != null) {
                // reset() returns a player that was used before to its idle state, the only state
                // in which setDataSource is allowed.
                mediaPlayer.reset();
            }
            mediaPlayer = this.owner.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setDataSource(this.audioUrl);
            }
            mediaPlayer = this.owner.mediaPlayer;
            if (mediaPlayer != null) {
                // prepare() is synchronous and blocks the calling thread until the source is
                // ready.
                mediaPlayer.prepare();
            }
            mediaPlayer = this.owner.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
            // The progress indicator is hidden once playback starts, or when it fails.
            this.owner.mainHandler.post(new ResetStateRunnable(this.owner));
        } catch (Throwable th) {
            // Any failure, such as a bad URL or an I/O error, is swallowed here. The only visible
            // effect is the hidden progress indicator.
            this.owner.mainHandler.post(new ResetStateRunnable(this.owner));
        }
    }

    public PlaybackRunnable(TranslateFragment translateFragment, String audioUrl) {
        this.owner = translateFragment;
        this.audioUrl = audioUrl;
    }
}
