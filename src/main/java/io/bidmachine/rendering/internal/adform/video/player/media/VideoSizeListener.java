/*
 * Keeps the texture view's aspect ratio in step with the video's reported size.
 */
package io.bidmachine.rendering.internal.adform.video.player.media;

import android.media.MediaPlayer;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    public final VideoTextureView videoView;

    public VideoSizeListener(VideoTextureView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The ratio is width divided by height as floats. For example, 1920 by 1080 gives about
        // 1.78.
        videoView.setVideoAspectRatio((float) width / (float) height);
    }
}
