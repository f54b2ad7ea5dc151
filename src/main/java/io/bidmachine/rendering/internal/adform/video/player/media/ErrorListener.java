/*
 * Turns MediaPlayer errors into an ErrorMessage holding the what and extra codes, and sends it
 * either through the player or, before preparation, straight to the host's VideoController.
 */
package io.bidmachine.rendering.internal.adform.video.player.media;

import android.media.MediaPlayer;

import io.bidmachine.rendering.internal.adform.video.VideoController;
import io.bidmachine.rendering.internal.adform.video.player.AbstractVideoPlayer;
import io.bidmachine.util.ErrorMessage;

import listeners.PlayerHost;

public final class ErrorListener implements MediaPlayer.OnErrorListener {

    public final MediaPlayerVideoPlayer player;

    public ErrorListener(MediaPlayerVideoPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        AbstractVideoPlayer videoPlayer = player;
        ErrorMessage error = new ErrorMessage("MediaPlayer - onError (what - " + what + ", extra - " + extra + ")");
        // A prepared player handles the error itself. An unprepared one that has not completed
        // goes to the host controller. For a completed, unprepared player, the error is only
        // swallowed.
        if (videoPlayer.prepared) {
            videoPlayer.onError(error);
        } else if (!videoPlayer.completed.get()) {
            // Not prepared yet: report straight to the host
            PlayerHost host = videoPlayer.host;
            if (host != null) {
                ((VideoController) host.controller).onPlayerError(error);
            }
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // OnCompletionListener.
        return true;
    }
}
