/*
 * Template base for ad video players that turns raw playback callbacks into ad-view events,
 * measurer calls and audio-focus handling. Subclasses supply the player operations declared
 * abstract at the end, and the final methods here react to readiness, progress, pause and resume,
 * volume, errors and completion. Every event path reads host, casts its payload to VideoAdView and
 * reports to that view's dispatcher, listener and measurer, skipping the report once released is
 * set. start() clears released, marks a resume as pending and prepares the source, and the later
 * onReady() consumes that flag to seek and play. finish() reports completion at most once until
 * start() clears released again.
 */
package io.bidmachine.rendering.internal.adform.video.player;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.MultiHandler;

import io.bidmachine.rendering.internal.PlaybackListener;
import io.bidmachine.rendering.internal.PlayerControl;
import io.bidmachine.rendering.internal.VolumeControl;
import io.bidmachine.rendering.internal.adform.video.VideoAdView;
import io.bidmachine.rendering.internal.event.EventDispatcher;
import io.bidmachine.rendering.measurer.Measurer;
import io.bidmachine.rendering.measurer.VideoMeasurer;
import io.bidmachine.rendering.model.EventType;
import io.bidmachine.rendering.utils.MainThread;
import io.bidmachine.rendering.utils.taskmanager.TaskManager;
import io.bidmachine.util.AudioFocusManager;
import io.bidmachine.util.Cancellable;
import io.bidmachine.util.ErrorMessage;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.collections.CollectionsKt;

public abstract class AbstractVideoPlayer implements PlayerControl, PlaybackListener, VolumeControl {

    /**
     * Its payload is cast to VideoAdView in every callback, so it must hold one; while it is null,
     * events are dropped.
     */
    @Nullable
    public MultiHandler host;
    /**
     * Posted to the main thread by onResume and removed by onPause; its running flag and tick
     * counter are reset from this class.
     */
    @NonNull
    public final ProgressTicker progressTicker;
    @NonNull
    public final AudioFocusManager audioFocus;
    /**
     * Set by the first onReady so the loaded and ready notifications fire once; nothing in this
     * class clears it.
     */
    @NonNull
    public final AtomicBoolean started;
    /**
     * Last mute state reported, so OnMute and OnUnMute fire only when the volume crosses zero.
     */
    @NonNull
    public final AtomicBoolean muted;
    /**
     * Set by start() so the next onReady seeks and starts playback; skip() clears it so a later
     * ready report does not restart play.
     */
    @NonNull
    public final AtomicBoolean resumePending;
    /**
     * Once true, events are suppressed; finish() sets it and start() clears it.
     */
    @NonNull
    public final AtomicBoolean released;
    /**
     * Last position given to onProgress, starting at -1 so a first position of 0 is still
     * reported.
     */
    @NonNull
    public final AtomicLong lastProgress;
    /**
     * Picks the error path: when true, errors go through onError and finish, otherwise straight to
     * the view's onError.
     */
    public volatile boolean ready;
    /**
     * Position to return to when a pending resume is consumed; written by restoreState and skip.
     */
    public long position;
    /**
     * Holds the duration read in onReady, -1 before that; used as the progress total and as the
     * skip target.
     */
    public long savedPosition;
    @Nullable
    public Uri sourceUri;

    public AbstractVideoPlayer(@NonNull Context context) {
        this.progressTicker = new ProgressTicker(this);
        this.audioFocus = new AudioFocusManager(context);
        this.started = new AtomicBoolean(false);
        this.muted = new AtomicBoolean(false);
        this.resumePending = new AtomicBoolean(false);
        this.released = new AtomicBoolean(false);
        this.lastProgress = new AtomicLong(-1);
        this.savedPosition = -1;
    }

    /**
     * Pauses, records the current position, seeks to the stored duration and reports OnSkip; does
     * nothing before ready or after release. Each player call is wrapped so a failing pause or
     * seek still lets the skip be reported.
     */
    @Override
    public final void skip() {
        if (!ready || released.get()) {
            return;
        }

        try {
            resumePending.set(false);
            halt();
            position = getPosition();
        } catch (Throwable ignored) {
        }

        // savedPosition is the duration, so for a 30000 ms clip the seek goes to 30000, the end of
        // the media.
        long targetPosition = savedPosition;
        try {
            seekTo(targetPosition);
        } catch (Throwable ignored) {
        }

        if (!released.get()) {
            MultiHandler host = this.host;
            if (host != null) {
                VideoAdView view = (VideoAdView) host.payload;
                VideoMeasurer measurer = view.measurer;
                if (measurer != null) {
                    measurer.onSkipped();
                }
                view.dispatcher.dispatch(EventType.OnSkip, null, null);
            }
        }
    }

    /**
     * Caches the duration, resumes a pending start at the stored position, and on the first call
     * only tells the measurer, the view listener and the view that the ad is prepared.
     */
    public final void onReady() {
        try {
            savedPosition = getDuration();
        } catch (Throwable ignored) {
        }

        // compareAndSet consumes the flag, so repeated ready reports do not seek and play again.
        if (resumePending.compareAndSet(true, false)) {
            restoreState(position, true);
        }

        // The pending resume runs before these notifications, so playback has already been asked
        // to start when the listener hears onReady.
        if (started.compareAndSet(false, true)) {
            MultiHandler host = this.host;
            if (host != null) {
                VideoAdView view = (VideoAdView) host.payload;
                Measurer measurer = view.measurer;
                if (measurer != null) {
                    measurer.onLoaded(getView());
                }
                view.listener.onReady(view);
                view.onPrepared();
            }
        }
    }

    /**
     * Reports OnProgress with the duration as total only when the position changed. For a 30000 ms
     * duration, positions 1000, 1000, 2000 give two events carrying [30000, 1000] and [30000,
     * 2000].
     */
    public final void onProgress(@Nullable Long currentPositionMs) {
        if (currentPositionMs == null) {
            return;
        }

        long previousLast = lastProgress.getAndSet(currentPositionMs);
        if (previousLast != currentPositionMs && !released.get()) {
            MultiHandler host = this.host;
            if (host != null) {
                VideoAdView view = (VideoAdView) host.payload;
                long total = savedPosition;
                view.dispatcher.dispatch(
                        EventType.OnProgress,
                        total,
                        CollectionsKt.listOf(total, currentPositionMs)
                );
            }
        }
    }

    /**
     * Gives up audio focus if held, reports OnPause, then stops the progress ticker; the focus and
     * ticker steps run even after release, only the event is suppressed.
     */
    public final void onPause() {
        AudioManager audioManager = audioFocus.audioManager;
        // Only the caller that flips hasFocus from true abandons the request, so onPause,
        // onAudioFocusLost, finish and release never abandon it twice.
        if (audioManager != null && audioFocus.hasFocus.compareAndSet(true, false)) {
            try {
                audioManager.abandonAudioFocusRequest((AudioFocusRequest) audioFocus.focusRequest.getValue());
            } catch (Throwable ignored) {
            }
        }
        if (!released.get()) {
            MultiHandler host = this.host;
            if (host != null) {
                VideoAdView view = (VideoAdView) host.payload;
                VideoMeasurer measurer = view.measurer;
                if (measurer != null) {
                    measurer.onPaused();
                }
                view.dispatcher.dispatch(EventType.OnPause, null, null);
            }
        }
        // Stop progress updates
        ((AtomicBoolean) progressTicker.running).set(false);
        try {
            if ((Object) progressTicker instanceof Cancellable) {
                ((Cancellable) (Object) progressTicker).cancel(true);
            }
        } catch (Throwable ignored) {
        }
        // Drops any run of the ticker still queued on TaskManager.handler.
        TaskManager.handler.removeCallbacks(progressTicker);
    }

    /**
     * Re-requests focus if still listening, tells the view to resume, reports OnResume, then
     * restarts the progress ticker.
     */
    public final void onResume() {
        // listening is cleared on focus loss and in finish, so focus is not taken back after
        // either.
        if (audioFocus.listening.get()) {
            audioFocus.request();
        }
        if (!released.get()) {
            MultiHandler host = this.host;
            if (host != null) {
                VideoAdView view = (VideoAdView) host.payload;
                view.resumeAd();
                VideoMeasurer measurer = view.measurer;
                if (measurer != null) {
                    measurer.onResumed();
                }
                view.dispatcher.dispatch(EventType.OnResume, null, null);
            }
        }

        boolean released = this.released.get();
        if (!released) {
            // Restart progress updates
            ((AtomicBoolean) progressTicker.running).set(false);
            try {
                if ((Object) progressTicker instanceof Cancellable) {
                    ((Cancellable) (Object) progressTicker).cancel(true);
                }
            } catch (Throwable ignored) {
            }
            TaskManager.handler.removeCallbacks(progressTicker);
            ((AtomicBoolean) progressTicker.running).set(true);
            MainThread.post(progressTicker);
        }
    }

    /**
     * Reports the error to the measurer and listener, then finish() marks the player released and
     * reports OnComplete; errors arriving after release are ignored.
     */
    public final void onError(@NonNull ErrorMessage error) {
        if (released.get()) {
            return;
        }

        MultiHandler host = this.host;
        if (host != null) {
            VideoAdView view = (VideoAdView) host.payload;
            Measurer measurer = view.measurer;
            if (measurer != null) {
                measurer.onError(error);
            }
            view.listener.onError(view, error);
        }
        finish();
    }

    /**
     * Only an exact 0 counts as muted. Starting unmuted, volumes 1.0, 0.5, 0.0, 0.2 give no event,
     * no event, OnMute, OnUnMute, while the measurer sees all four values.
     */
    public final void onVolumeChanged(float volume) {
        boolean newMuted = volume == 0f;
        boolean mutedChanged = muted.compareAndSet(!newMuted, newMuted);
        if (mutedChanged && !released.get()) {
            MultiHandler host = this.host;
            if (host != null) {
                VideoAdView view = (VideoAdView) host.payload;
                View v = view.getView();
                // The view id, when a view exists, is the event value; listOfNotNull turns a
                // missing id into an empty list.
                Integer viewId = v != null ? v.getId() : null;
                EventDispatcher dispatcher = view.dispatcher;
                if (newMuted) {
                    dispatcher.dispatch(EventType.OnMute, viewId, CollectionsKt.listOfNotNull(viewId));
                } else {
                    dispatcher.dispatch(EventType.OnUnMute, viewId, CollectionsKt.listOfNotNull(viewId));
                }
            }
        }

        if (!released.get()) {
            MultiHandler host = this.host;
            if (host != null) {
                VideoMeasurer measurer = ((VideoAdView) host.payload).measurer;
                if (measurer != null) {
                    measurer.onVolumeChanged(volume);
                }
            }
        }
    }

    /**
     * Sets listening so later resumes re-request focus, requests it now and restores full volume;
     * a failing volume call is ignored.
     */
    @Override
    public final void onAudioFocusGained(@Nullable Integer focusChange) {
        audioFocus.listening.set(true);
        audioFocus.request();
        try {
            setVolume(1f);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Stops listening, abandons focus if held, and sets the volume to 0.
     */
    @Override
    public final void onAudioFocusLost(@Nullable Integer focusChange) {
        audioFocus.listening.set(false);
        AudioManager audioManager = audioFocus.audioManager;
        if (audioManager != null && audioFocus.hasFocus.compareAndSet(true, false)) {
            try {
                audioManager.abandonAudioFocusRequest((AudioFocusRequest) audioFocus.focusRequest.getValue());
            } catch (Throwable ignored) {
            }
        }
        try {
            setVolume(0f);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Clears released so events flow again, zeroes the tick count, marks a resume pending and
     * prepares the source from position 0; playback begins only when onReady consumes the pending
     * flag.
     */
    @Override
    public final void start() {
        try {
            released.set(false);
            ((AtomicInteger) progressTicker.ticks).set(0);
            resumePending.set(true);
            restoreState(0L, false);
        } catch (Exception e) {
            onError(new ErrorMessage(e));
        }
    }

    /**
     * With resume true, seeks to position when given and starts playback; with false, resets the
     * surface, reapplies sourceUri when set and prepares. A non-null position is stored first so a
     * later resume starts there. Failures go to onError once ready, otherwise to the view's
     * onError without finishing.
     */
    public final void restoreState(@Nullable Long position, boolean resume) {
        try {
            if (position != null) {
                this.position = position;
            }
            if (resume) {
                if (position != null) {
                    try {
                        seekTo(position);
                    } catch (Throwable ignored) {
                    }
                }
                startPlayback();
            } else {
                resetSurface();
                Uri uri = sourceUri;
                if (uri != null) {
                    setMediaSource(uri);
                }
                prepare();
            }
        } catch (Exception e) {
            ErrorMessage error = new ErrorMessage(e);
            if (ready) {
                onError(error);
            } else if (!released.get()) {
                MultiHandler host = this.host;
                if (host != null) {
                    ((VideoAdView) host.payload).onError(error);
                }
            }
        }
    }

    /**
     * Overridable hook that restoreState uses instead of calling play() directly.
     */
    public void startPlayback() {
        play();
    }

    /**
     * Overridable hook used by the audio-focus callbacks; forwards to applyVolume.
     */
    public void setVolume(float value) {
        applyVolume(value);
    }


    /**
     * Overridable hook used by skip(); forwards to pause().
     */
    public void halt() {
        pause();
    }

    /**
     * The compareAndSet on released lets only the first caller stop listening, abandon focus and
     * report OnComplete. It does not call release(), so the player itself is freed separately.
     */
    public final void finish() {
        if (released.compareAndSet(false, true)) {
            audioFocus.listening.set(false);
            AudioManager audioManager = audioFocus.audioManager;
            if (audioManager != null && audioFocus.hasFocus.compareAndSet(true, false)) {
                try {
                    audioManager.abandonAudioFocusRequest((AudioFocusRequest) audioFocus.focusRequest.getValue());
                } catch (Throwable ignored) {
                }
            }
            MultiHandler host = this.host;
            if (host != null) {
                VideoAdView view = (VideoAdView) host.payload;
                VideoMeasurer measurer = view.measurer;
                if (measurer != null) {
                    measurer.onComplete();
                }
                view.dispatcher.dispatch(EventType.OnComplete, null, null);
            }
        }
    }

    // region template actions
    public abstract View getView();

    public abstract void resetSurface();

    public abstract float getVolume();

    public abstract void applyVolume(float value);

    public abstract void prepare();

    public abstract void play();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void setMediaSource(@NonNull Uri uri);

    /**
     * Positions and durations here are in milliseconds, matching onProgress and seekTo.
     */
    public abstract long getPosition();

    public abstract void seekTo(long positionMs);

    public abstract long getDuration();

    /**
     * Not called by this class; frees the subclass's player.
     */
    public abstract void release();
    // endregion

}
