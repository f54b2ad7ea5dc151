/*
 * Finishes preparation by seeking to 1 ms and then telling the player it is ready.
 */
package io.bidmachine.rendering.internal.adform.video.player.media;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final MediaPlayerVideoPlayer player;

    public PreparedListener(MediaPlayerVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Completion of this seek reaches SeekCompleteListener, which reports a progress update.
        mp.seekTo(1);
        player.onReady();
    }
}
