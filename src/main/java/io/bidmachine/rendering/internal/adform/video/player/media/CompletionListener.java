/*
 * Reacts to a MediaPlayer reaching the end of its media by reporting the finished video to
 * CreativeInfoManager and then telling the wrapping MediaPlayerVideoPlayer to finish.
 */
package io.bidmachine.rendering.internal.adform.video.player.media;

import android.media.MediaPlayer;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final MediaPlayerVideoPlayer player;

    public CompletionListener(MediaPlayerVideoPlayer player) {
        this.player = player;
    }

    public void onCompletionInternal(MediaPlayer mp) {
        player.finish();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The framework skips this callback after an error, because ErrorListener returns true;
        // only a normal end of playback reaches finish() here.
        Logger.d("BidMachine|SafeDK: Execution> Lio/bidmachine/rendering/internal/adform/video/player/media/a;->onCompletion(Landroid/media/MediaPlayer;)V");
        CreativeInfoManager.onVideoCompleted("io.bidmachine", mp, "media-player");
        onCompletionInternal(mp);
    }
}
