package fingerprint.collect;

/**
 * The monitor was not started.
 */
public final class NotStartedException extends Exception {
    public NotStartedException(String message) {
        super(message);
    }
}
