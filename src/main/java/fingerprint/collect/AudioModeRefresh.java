package fingerprint.collect;

import android.media.AudioManager;

/** SingleArgRunnable's kind 11: reads the audio mode into the monitor. */
public final class AudioModeRefresh implements Runnable {
    public final AudioStateBase monitor;

    public AudioModeRefresh(AudioStateBase monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        AudioStateBase monitor = this.monitor;
        // Holding the monitor's lock keeps the mode read and updateMode from interleaving
        // with other code synchronized on the same object.
        synchronized (monitor) {
            monitor.updateMode(((AudioManager) monitor.audioManager).getMode(), true);
        }
    }
}
