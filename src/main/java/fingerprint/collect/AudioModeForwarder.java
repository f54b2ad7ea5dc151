/*
 * Relays each audio mode change reported by AudioManager to its AudioModeMonitor by calling
 * updateMode with the new mode and true.
 */
package fingerprint.collect;

import android.media.AudioManager;

public final class AudioModeForwarder implements AudioManager.OnModeChangedListener {
    public final AudioModeMonitor owner;

    public AudioModeForwarder(AudioModeMonitor audioModeMonitor) {
        this.owner = audioModeMonitor;
    }

    @Override // android.media.AudioManager.OnModeChangedListener
    public final void onModeChanged(int i) {
        this.owner.updateMode(i, true);
    }
}
