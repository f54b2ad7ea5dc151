/*
 * Publishes the AudioManager's current audio mode to listeners, and it reads the mode only when at
 * least one listener is registered.
 */
package fingerprint.collect;

import android.media.AudioManager;

import java.util.concurrent.CopyOnWriteArraySet;

public final class AudioModeObserver extends AudioStateBase {
    public AudioModeObserver(AudioManager audioManager) {
        super(audioManager);
    }

    @Override
    public final void refresh() {
        if (!((CopyOnWriteArraySet) this.listeners).isEmpty()) {
            int currentMode = ((AudioManager) this.source).getMode();
            publish(currentMode, true);
        }
    }
}
