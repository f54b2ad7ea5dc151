/*
 * Plays video through the platform MediaPlayer and draws it into a VideoTextureView, implementing
 * the AbstractVideoPlayer contract. createPlayer attaches the prepared, error, seek and completion
 * listeners, which call back into this object. load swaps in a fresh player for each Uri. prepare
 * starts asynchronous preparation, and PreparedListener then signals readiness. Old players are
 * stripped of listeners and muted, then released on a background coroutine scope. release tears
 * down audio focus, progress ticking, the surface and the player, in that order.
 */
package io.bidmachine.rendering.internal.adform.video.player.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;

import callbacks.IndexedCallback;

import com.safedk.android.internal.partials.BidMachineVideoBridge;

import io.bidmachine.rendering.internal.ComponentContext;
import io.bidmachine.rendering.internal.adform.video.player.AbstractVideoPlayer;
import io.bidmachine.rendering.internal.adform.video.player.ProgressTicker;
import io.bidmachine.rendering.utils.taskmanager.UiThread;
import io.bidmachine.util.AudioFocusHelper;
import io.bidmachine.util.Cancellable;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.b0_2;

import scope.TaskScope;

public final class MediaPlayerVideoPlayer extends AbstractVideoPlayer {

    /**
     * Shared by all instances, so a release started by one player can outlive that player.
     */
    public static final TaskScope releaseScope = b0_2.b(
            new CoroutineName("MediaPlayerReleaseProcess").plus(b0_2.e()).plus(ComponentContext.INSTANCE.contextElement())
    );

    /**
     * Replaced on every load, so callers must not cache it across loads.
     */
    public MediaPlayer mediaPlayer;
    public final VideoTextureView videoView;

    public final Context appContext;

    /**
     * Stored separately from the player so that load can reapply it to each newly created
     * MediaPlayer. It starts at 1.0, full volume.
     */
    public float volume;

    public MediaPlayerVideoPlayer(Context context) {
        super(context);
        this.appContext = context.getApplicationContext();
        this.volume = 1.0F;
        mediaPlayer = createPlayer();

        videoView = new VideoTextureView(context);
        // The callback's target is this player. SurfaceListener casts it back to reach the
        // MediaPlayer when the surface is destroyed.
        videoView.setListener(new IndexedCallback(this, 25));
        videoView.setMediaPlayer(mediaPlayer);
    }

    @Override
    public long getPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public void applyVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public void seekTo(long mills) {
        mediaPlayer.seekTo((int) mills);
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    /**
     * The old player is released before the new one is built. The field is only reassigned after
     * the data source is set and the view is bound. Any throwable, checked ones included,
     * propagates unchanged through sneakyThrow.
     */
    @Override
    public void load(@NonNull Uri uri) {
        try {
            releasePlayer(mediaPlayer);
            MediaPlayer player = createPlayer();
            player.setVolume(volume, volume);
            BidMachineVideoBridge.MediaPlayerSetDataSource(player, appContext, uri);
            videoView.setMediaPlayer(player);
            mediaPlayer = player;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public float getVolume() {
        return volume;
    }

    /**
     * Updates the stored value, then the live player, then notifies listeners. For example,
     * setVolume(0) mutes now and keeps any player created by a later load muted too.
     */
    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        applyVolume(volume);
        onVolumeChanged(volume);
    }

    @Override
    public void release() {
        // With the host cleared, ErrorListener has nowhere to report an error that arrives before
        // preparation.
        host = null;

        AudioFocusHelper focusHelper = audioFocus;
        focusHelper.isActive.set(false);
        AudioManager audioManager = focusHelper.audioManager;
        // compareAndSet makes the focus request be abandoned at most once, and only if focus was
        // actually held. Failures are ignored so teardown continues.
        if (audioManager != null && focusHelper.hasFocus.compareAndSet(true, false)) {
            try {
                audioManager.abandonAudioFocusRequest((AudioFocusRequest) focusHelper.focusRequest.getValue());
            } catch (Throwable e) {
            }
        }

        // The running flag is cleared first, then cancellation is attempted and pending posts are
        // removed from the UI handler, so no further progress ticks arrive.
        ProgressTicker ticker = progressTicker;
        ((AtomicBoolean) ticker.running).set(false);
        try {
            if ((Object) ticker instanceof Cancellable) {
                ((Cancellable) (Object) ticker).cancel(true);
            }
        } catch (Throwable e) {
        }
        UiThread.HANDLER.removeCallbacks(ticker);

        // The surface is detached from the player before it is released. The texture listener is
        // removed so a later texture event does not rebind it.
        VideoTextureView view = videoView;
        view.setSurface(null);
        Surface surface = view.surface;
        if (surface != null) {
            surface.release();
        }
        view.surface = null;
        view.surfaceTexture = null;
        view.textureView.setSurfaceTextureListener(null);

        // The player goes last, after everything that could still call into it has been stopped.
        releasePlayer(mediaPlayer);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void pause() {
        BidMachineVideoBridge.MediaPlayerPause(mediaPlayer);
    }

    @Override
    public void play() {
        BidMachineVideoBridge.MediaPlayerStart(mediaPlayer);
    }

    /**
     * Returns at once. Readiness arrives later through PreparedListener, and failures arrive
     * through ErrorListener.
     */
    @Override
    public void prepare() {
        mediaPlayer.prepareAsync();
    }

    @Override
    public void resetSurface() {
        // After stop, a MediaPlayer must be prepared again before it can play.
        BidMachineVideoBridge.MediaPlayerStop(mediaPlayer);
    }

    @Override
    public View getView() {
        return videoView;
    }


    // /////////////////////////////////////////////////
    // //////////////////// Progress ///////////////////
    // /////////////////////////////////////////////////

    @Override
    public void halt() {
        // halt and startPlayback pair the playback state with progress tracking, so ticks only run
        // while playing.
        pause();
        stopProgressTracking();
    }

    @Override
    public void startPlayback() {
        play();
        startProgressTracking();
    }


    // /////////////////////////////////////////////////
    // /////////////////// Release /////////////////////
    // /////////////////////////////////////////////////

    public static void releasePlayer(@NonNull MediaPlayer player) {
        // Listeners are cleared before release, so late callbacks from a dying player never reach
        // the wrapper. The video size listener is cleared as well.
        player.setOnPreparedListener(null);
        player.setOnErrorListener(null);
        player.setOnSeekCompleteListener(null);
        player.setOnCompletionListener(null);
        player.setOnVideoSizeChangedListener(null);
        // Muting is best effort. setVolume can throw in some player states, and that must not stop
        // the release.
        try {
            player.setVolume(0.0F, 0.0F);
        } catch (Throwable e) {
        }
        CoroutineBuildersRelease.launchRelease(player);
    }

    // Releases the player on the background release scope
    private static final class CoroutineBuildersRelease {

        /**
         * Runs MediaPlayer.release inside a coroutine on releaseScope rather than on the calling
         * thread.
         */
        static void launchRelease(MediaPlayer player) {
            b0_2.B(releaseScope, null, null, (coroutineScope, continuation) -> {
                player.release();
                return Unit.INSTANCE;
            }, 3);
        }
    }


    // /////////////////////////////////////////////////
    // /////////////////// Create //////////////////////
    // /////////////////////////////////////////////////

    public MediaPlayer createPlayer() {
        MediaPlayer player = new MediaPlayer();

        // With looping off, the end of the media fires the completion callback instead of
        // restarting.
        player.setLooping(false);
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());

        player.setOnPreparedListener(new PreparedListener(this));
        player.setOnErrorListener(new ErrorListener(this));
        player.setOnSeekCompleteListener(new SeekCompleteListener(this));
        player.setOnCompletionListener(new CompletionListener(this));

        return player;
    }

    // Rethrows checked exceptions from setting the data source unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is rethrown without wrapping. The
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
