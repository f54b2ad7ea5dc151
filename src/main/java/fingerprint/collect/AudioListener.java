package fingerprint.collect;

/** A listener of an AudioStateBase; the monitor runs while one is registered. */
public class AudioListener {
}
