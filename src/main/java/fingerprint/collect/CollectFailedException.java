package fingerprint.collect;

/**
 * Reading the value failed.
 */
public final class CollectFailedException extends Exception {
    public CollectFailedException(String message) {
        super(message);
    }
}
