/*
 * Forwards player callbacks to the owning ExoVideoPlayer, mapping volume changes, playback states,
 * errors, position changes and the playing flag onto the base class handlers.
 */
package io.bidmachine.rendering.internal.adform.video.player.exo;

import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.g0_2;
import io.bidmachine.media3.common.h0_2;
import io.bidmachine.rendering.internal.adform.video.VideoAdView;
import io.bidmachine.util.ErrorMessage;

import app.core.MultiHandler;

public final class ExoPlayerListener implements g0_2 {

    public final ExoVideoPlayer owner;

    public ExoPlayerListener(ExoVideoPlayer player) {
        owner = player;
    }

    @Override
    public final void onVolumeChanged(float volume) {
        owner.onVolumeChanged(volume);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // State 3 runs onReady and state 4 runs finish; every other state is ignored.
        switch (playbackState) {
            case 3:
                owner.onReady();
                break;

            case 4:
                owner.finish();
                break;
        }
    }

    @Override
    public final void m(PlaybackException error) {
        ErrorMessage message = new ErrorMessage(error);
        if (owner.ready) {
            owner.onError(message);
            return;
        }
        if (!owner.released.get()) {
            MultiHandler host = owner.host;
            if (host != null) {
                ((VideoAdView) host.payload).onError(message);
            }
        }
    }

    @Override
    public final void j(h0_2 oldPosition, h0_2 newPosition, int reason) {
        // The new position's f is passed on as is; onProgress drops null and repeated values.
        Long currentPositionMs = newPosition.f;
        owner.onProgress(currentPositionMs);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // The playing flag drives onResume and onPause, so focus, events and the progress ticker
        // follow the player's play state.
        if (isPlaying) {
            owner.onResume();
        } else {
            owner.onPause();
        }
    }

}
