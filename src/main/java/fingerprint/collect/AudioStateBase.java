package fingerprint.collect;

import android.media.AudioManager;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Follows the audio mode for its listeners while they are registered.
 */
public abstract class AudioStateBase {
    public final Object audioManager;
    public final CopyOnWriteArraySet<AudioListener> listeners = new CopyOnWriteArraySet<>();
    public int mode;

    public AudioStateBase(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public abstract void addListener(AudioListener audioListener);

    public abstract void removeListener(AudioListener audioListener);

    public abstract void start();

    public abstract void stop();

    /** Keeps the audio mode last read. */
    public void updateMode(int mode, boolean read) {
        this.mode = mode;
    }

    public void reset() {
        this.mode = AudioManager.MODE_NORMAL;
    }
}
