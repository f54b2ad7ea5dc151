package fingerprint.collect;

/**
 * The permission that the value needs is not granted.
 */
public final class PermissionDeniedException extends Exception {
    public PermissionDeniedException(SubscriptionEntry entry) {
        super(entry.permission);
    }
}
