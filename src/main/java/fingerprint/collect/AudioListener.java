package fingerprint.collect;

/** A listener of an AudioStateBase; the monitor runs while one is registered. */
public class AudioListener {
    /** Set when the audio focus could not be had after the retries. */
    public boolean focusUnavailable;
}
