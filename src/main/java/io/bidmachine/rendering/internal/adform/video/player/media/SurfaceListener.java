/*
 * Binds the TextureView's surface lifecycle to playback. A newly available texture is wrapped in a
 * Surface and given to the view, which keeps it for later release. A destroyed texture is reported
 * as an error only if the player was playing at that moment.
 */
package io.bidmachine.rendering.internal.adform.video.player.media;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import callbacks.IndexedCallback;

import io.bidmachine.util.ErrorMessage;

// Hands the texture view's surface to the player and reports a surface destroyed during playback
public final class SurfaceListener implements TextureView.SurfaceTextureListener {

    public final VideoTextureView videoView;

    public SurfaceListener(VideoTextureView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        // The Surface is stored on the view so that MediaPlayerVideoPlayer.release can release it
        // later.
        Surface surface = new Surface(surfaceTexture);
        videoView.setSurface(surface);
        videoView.surface = surface;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        ShowStatusCallback callback = videoView.getListener();
        if (callback != null) {
            // The listener's target is the MediaPlayerVideoPlayer that registered it in its
            // constructor.
            MediaPlayerVideoPlayer player = (MediaPlayerVideoPlayer) ((IndexedCallback) callback).target;
            boolean isPlaying = false;
            try {
                // If querying the player throws, for example because it is already released,
                // isPlaying stays false and no error is reported.
                isPlaying = player.mediaPlayer.isPlaying();
            } catch (Exception e) {
            }
            if (isPlaying) {
                player.onError(new ErrorMessage("Surface Destroyed"));
            }
        }
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

    }
}
