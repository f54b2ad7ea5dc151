package fingerprint.collect;

/**
 * The device does not have the value.
 */
public final class NotAvailableException extends Exception {
    public NotAvailableException(String message) {
        super(message);
    }
}
