package fingerprint.collect;

import android.media.AudioManager;
import android.os.HandlerThread;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Follows the audio mode for its listeners while they are registered.
 */
public abstract class AudioStateBase {
    public final Object audioManager;
    public final CopyOnWriteArraySet<AudioListener> listeners = new CopyOnWriteArraySet<>();
    public int mode;
    public Object workerThread;

    public AudioStateBase(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public abstract void addListener(AudioListener audioListener);

    public abstract void removeListener(AudioListener audioListener);

    /** Starts following while listeners are registered (ScreenStateMonitor). */
    public void start() {
    }

    /** Stops following and drops the listeners (ScreenStateMonitor). */
    public void stop() {
    }

    /** Starts following while listeners are registered (the audio focus listener). */
    public void startListening() {
    }

    /** Stops following and drops the listeners (the audio focus listener). */
    public void release() {
    }

    public final void stopWorkerThread() {
        if (this.workerThread != null) {
            ((HandlerThread) this.workerThread).quitSafely();
            this.workerThread = null;
        }
    }

    /** Keeps the audio mode last read. */
    public void updateMode(int mode, boolean read) {
        this.mode = mode;
    }

    public void reset() {
        this.mode = AudioManager.MODE_NORMAL;
    }
}
