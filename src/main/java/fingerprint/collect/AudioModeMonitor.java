/*
 * Keeps an AudioManager mode-change listener registered while at least one AudioListener is
 * present. addListener adds to the set and calls startListening. On first use that starts a
 * HandlerThread and registers the forwarder with an executor over that thread's handler. The
 * listening flag is checked and changed only inside synchronized blocks, so at most one
 * registration is active at a time. Removing the last listener, or calling release, unregisters
 * the forwarder.
 */
package fingerprint.collect;

import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.CopyOnWriteArraySet;

public final class AudioModeMonitor extends AudioStateBase {
    public boolean listening;
    public final AudioModeForwarder forwarder;

    public AudioModeMonitor(AudioManager audioManager) {
        super(audioManager);
        this.forwarder = new AudioModeForwarder(this);
    }

    @Override // fingerprint.collect.AudioStateBase
    public final void removeListener(AudioListener audioListener) {
        ((CopyOnWriteArraySet) this.listeners).remove(audioListener);
        // Unregisters only once the set is empty, and the lock makes the flag check and the
        // unregistration happen as one step.
        if (((CopyOnWriteArraySet) this.listeners).isEmpty()) {
            synchronized (this) {
                if (this.listening) {
                    ((AudioManager) this.audioManager).removeOnModeChangedListener(this.forwarder);
                    this.listening = false;
                }
            }
        }
    }

    @Override // fingerprint.collect.AudioStateBase
    public final void startListening() {
        if (((CopyOnWriteArraySet) this.listeners).isEmpty()) {
            return;
        }
        synchronized (this) {
            if (this.listening) {
                return;
            }
            AudioManager audioManager = (AudioManager) this.audioManager;
            stopWorkerThread();
            Thread thread = new HandlerThread("AudioStateBaseListener");
            this.workerThread = thread;
            thread.start();
            Handler handler = new Handler(((HandlerThread) this.workerThread).getLooper());
            // Mode callbacks are dispatched through an executor that wraps the worker thread's
            // handler.
            audioManager.addOnModeChangedListener(new HandlerExecutor(handler), this.forwarder);
            this.listening = true;
        }
    }

    @Override // fingerprint.collect.AudioStateBase
    public final void addListener(AudioListener audioListener) {
        ((CopyOnWriteArraySet) this.listeners).add(audioListener);
        startListening();
    }

    @Override // fingerprint.collect.AudioStateBase
    public final void release() {
        ((CopyOnWriteArraySet) this.listeners).clear();
        // Unlike removeListener, release also stops the worker thread.
        stopWorkerThread();
        synchronized (this) {
            if (this.listening) {
                ((AudioManager) this.audioManager).removeOnModeChangedListener(this.forwarder);
                this.listening = false;
            }
        }
    }
}
