/*
 * Obtains the system AudioManager from the application context once, at construction, and leaves
 * it null if the lookup throws or returns another type. requestAudioFocus then asks for focus
 * using the AudioFocusRequest read from audioFocusRequest. The focusRequested flag stops repeat
 * requests while one is in progress or granted, and a request that is not granted clears the flag
 * so a later call asks again.
 */
package io.bidmachine.util;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioFocusManager {

    public final AudioManager audioManager;

    public final AtomicBoolean focusRequested = new AtomicBoolean(false);

    public final AtomicBoolean focusListenerAttached = new AtomicBoolean(false);

    public final AudioFocusChangeListener focusChangeListener = new AudioFocusChangeListener();

    public final jf.h_2 audioFocusRequest = kotlin.a_2.b(new AudioFocusManager$audioFocusRequest$2(this));

    public AudioFocusManager(Context context) {
        AudioManager manager = null;
        try {
            Object systemService = context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            manager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
        } catch (Throwable ignored) {
        }
        this.audioManager = manager;
    }

    /**
     * Returns true when focus was already requested or has just been granted.
     */
    public boolean requestAudioFocus() {
        AudioManager audioManager = this.audioManager;
        if (audioManager == null) {
            return false;
        }
        // Only the caller that flips the flag from false to true asks the system; concurrent and
        // later callers return true without a new request.
        if (!focusRequested.compareAndSet(false, true)) {
            return true;
        }
        Integer requestResult = null;
        try {
            AudioFocusRequest audioFocusRequestValue = (AudioFocusRequest) audioFocusRequest.getValue();
            requestResult = audioManager.requestAudioFocus(audioFocusRequestValue);
        } catch (Throwable ignored) {
        }
        // A request that threw leaves null, which counts as 0 and is not granted;
        // AUDIOFOCUS_REQUEST_DELAYED is also treated as not granted.
        boolean isGranted = (requestResult != null ? requestResult : 0) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        // Clearing the flag lets the next call retry instead of returning true for focus it never
        // got.
        if (!isGranted) focusRequested.set(false);
        return isGranted;
    }
}
