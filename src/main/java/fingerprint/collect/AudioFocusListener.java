/*
 * Requests audio focus for its registered listeners and keeps retrying while focus is refused.
 * Adding a listener calls startListening, which resets the attempt count and calls
 * tryAcquireFocus. That builds a focus request whose callbacks run on a fresh HandlerThread stored
 * in workerThread, and it either records hasFocus or schedules a retry; after six failed attempts
 * the listeners are marked focusUnavailable. Each focus change refreshes the audio mode through
 * updateMode and restarts the videoSinkWrapper timer. Removing the last listener, or calling
 * release, abandons a held focus request.
 */
package fingerprint.collect;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AudioFocusListener extends AudioStateBase implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Counts the requests made since the last startListening, and scheduleRetry stops retrying
     * once this reaches 6.
     */
    public int attempts;
    public AudioFocusRequest focusRequest;
    public final VideoSinkWrapper videoSinkWrapper;
    /**
     * True only after a request returned a non-zero result, and cleared whenever focus is
     * abandoned, so tryAcquireFocus does not request focus twice.
     */
    public boolean hasFocus;
    public Handler retryHandler;

    public AudioFocusListener(AudioManager audioManager, VideoSinkWrapper videoSinkWrapper) {
        super(audioManager);
        this.videoSinkWrapper = videoSinkWrapper;
    }

    public final int requestFocus(AudioFocusListener audioFocusListener) {
        AudioAttributes attributesBuild = new AudioAttributes.Builder().setUsage(10).setContentType(4).build();
        AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(3);
        AudioFocusRequest.Builder acceptsDelayedFocusGain = builder.setAudioAttributes(attributesBuild).setAcceptsDelayedFocusGain(true);
        // Stops any earlier worker thread before replacing it, so repeated requests do not leave
        // old HandlerThreads running.
        stopWorkerThread();
        Thread thread = new HandlerThread("AudioStateBaseListener");
        this.workerThread = thread;
        thread.start();
        // Focus changes are delivered on the new thread's looper, not on the caller's thread.
        AudioFocusRequest audioFocusRequestBuild = acceptsDelayedFocusGain.setOnAudioFocusChangeListener(audioFocusListener, new Handler(((HandlerThread) this.workerThread).getLooper())).build();
        // Kept so that abandonFocus can later pass the same request object back to AudioManager.
        this.focusRequest = audioFocusRequestBuild;
        return ((AudioManager) this.audioManager).requestAudioFocus(audioFocusRequestBuild);
    }

    public final void abandonFocus() {
        AudioFocusRequest request = this.focusRequest;
        if (request != null) {
            ((AudioManager) this.audioManager).abandonAudioFocusRequest(request);
            this.focusRequest = null;
        }
    }

    public final synchronized void tryAcquireFocus() {
        if (this.hasFocus) {
            return;
        }
        // Any result other than 0 counts as focus obtained, and 0 leads to a delayed retry.
        if (requestFocus(this) != 0) {
            this.hasFocus = true;
        } else {
            scheduleRetry();
        }
    }

    // Retries the focus request every 10 seconds; after six attempts every listener is flagged instead.
    public final void scheduleRetry() {
        this.attempts++;
        if (this.attempts < 6) {
            // On the first retry the handler is built on its own new HandlerThread, which replaces
            // the thread requestFocus started, and later retries reuse this handler.
            if (this.retryHandler == null) {
                stopWorkerThread();
                Thread thread = new HandlerThread("AudioStateBaseListener");
                this.workerThread = thread;
                thread.start();
                this.retryHandler = new Handler(((HandlerThread) this.workerThread).getLooper());
            }
            this.retryHandler.postDelayed(new FocusRunnable(this, 0), 10000L);
        } else {
            Iterator it = ((CopyOnWriteArraySet) this.listeners).iterator();
            while (it.hasNext()) {
                AudioListener listener = (AudioListener) it.next();
                listener.focusUnavailable = true;
            }
        }
    }

    @Override // fingerprint.collect.AudioStateBase
    public final void removeListener(AudioListener audioListener) {
        CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) this.listeners;
        copyOnWriteArraySet.remove(audioListener);
        // Focus is abandoned only when the set has become empty while focus is held, so removing a
        // listener that is not in the set changes nothing else.
        if (copyOnWriteArraySet.isEmpty() && this.hasFocus) {
            abandonFocus();
            this.hasFocus = false;
        }
    }

    @Override // fingerprint.collect.AudioStateBase
    public final void startListening() {
        if (((CopyOnWriteArraySet) this.listeners).isEmpty()) {
            return;
        }
        // Resetting the counter gives each start a fresh budget of retries.
        this.attempts = 0;
        tryAcquireFocus();
    }

    @Override // fingerprint.collect.AudioStateBase
    public final void addListener(AudioListener audioListener) {
        ((CopyOnWriteArraySet) this.listeners).add(audioListener);
        startListening();
    }

    @Override // fingerprint.collect.AudioStateBase
    public final void release() {
        ((CopyOnWriteArraySet) this.listeners).clear();
        stopWorkerThread();
        this.videoSinkWrapper.release();
        if (this.hasFocus) {
            abandonFocus();
            this.hasFocus = false;
        }
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        AudioManager audioManager = (AudioManager) this.audioManager;
        // Re-reads the current audio mode on every focus change, whatever the change value i is.
        updateMode(audioManager.getMode(), true);
        VideoSinkWrapper videoSinkWrapper = this.videoSinkWrapper;
        videoSinkWrapper.release();
        FocusRunnable tickAction = new FocusRunnable(this, 1);
        FocusRunnable expireAction = new FocusRunnable(this, 2);
        videoSinkWrapper.release();
        videoSinkWrapper.onTick = tickAction;
        videoSinkWrapper.onExpire = expireAction;
        // Arms the wrapper with a deadline 60 seconds ahead, then runs videoSink at once and every
        // 1000 ms after that on a new single-thread scheduler.
        videoSinkWrapper.deadline = System.currentTimeMillis() + 60000L;
        ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        videoSinkWrapper.executor = scheduledExecutorService;
        scheduledExecutorService.scheduleWithFixedDelay(videoSinkWrapper.videoSink, 0L, 1000L, TimeUnit.MILLISECONDS);
    }
}
