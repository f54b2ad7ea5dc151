/*
 * Reports the position after every completed seek as a progress update, using null when the
 * position cannot be read.
 */
package io.bidmachine.rendering.internal.adform.video.player.media;

import android.media.MediaPlayer;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    public final MediaPlayerVideoPlayer player;

    public SeekCompleteListener(MediaPlayerVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        player.onProgress(getPosition(player));
    }

    private Long getPosition(MediaPlayerVideoPlayer player) {
        // getCurrentPosition can throw in some player states. Any exception becomes null, so
        // onProgress must accept a null position.
        try {
            return player.getPosition();
        } catch (Exception e) {
            return null;
        }
    }
}
