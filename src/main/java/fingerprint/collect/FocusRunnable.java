package fingerprint.collect;

import android.media.AudioManager;

/**
 * The audio focus listener's actions: kind 0 retries the focus request, kind 1 (each second after a
 * focus change) reads the audio mode, kind 2 (at the deadline) ends those reads.
 */
public final class FocusRunnable implements Runnable {
    public final AudioFocusListener listener;
    public final int kind;

    public FocusRunnable(AudioFocusListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AudioFocusListener listener = this.listener;
        switch (this.kind) {
            case 0:
                listener.tryAcquireFocus();
                return;
            case 1:
                synchronized (listener) {
                    listener.updateMode(((AudioManager) listener.audioManager).getMode(), true);
                }
                return;
            default:
                listener.videoSinkWrapper.release();
        }
    }
}
