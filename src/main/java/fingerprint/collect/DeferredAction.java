/*
 * Runnable that performs one of three audio-focus steps on an AudioFocusListener, chosen by kind.
 */
package fingerprint.collect;

import android.media.AudioManager;

public final class DeferredAction implements Runnable
{
    public final int kind;
    public final AudioFocusListener target;

    public DeferredAction(final AudioFocusListener target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 only requests focus. Kind 1 re-reads the audio mode under the listener's lock
        // and, when updateMode returns true, resets the monitor, drops any denied focus and
        // requests again. Any other kind drops a denied focus and requests again without checking
        // the mode.
        switch (this.kind) {
            case 0: {
                this.target.requestFocusIfNeeded();
                break;
            }
            case 1: {
                final AudioFocusListener target = this.target;
                // Holding the listener's lock keeps the mode check, the monitor reset and the
                // focus calls together.
                synchronized (target) {
                    if (target.updateMode(((AudioManager)target.audioService).getMode(), true)) {
                        target.monitor.reset();
                        if (target.focusDenied) {
                            target.abandonAudioFocus();
                            // Clearing the flag after abandoning means a later run will not
                            // abandon again.
                            target.focusDenied = false;
                        }
                        target.requestFocusIfNeeded();
                    }
                }
                break;
            }
            default: {
                final AudioFocusListener target2 = this.target;
                if (target2.focusDenied) {
                    target2.abandonAudioFocus();
                    target2.focusDenied = false;
                }
                target2.requestFocusIfNeeded();
                break;
            }
        }
    }
}
