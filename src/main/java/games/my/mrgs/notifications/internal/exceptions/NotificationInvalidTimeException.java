package games.my.mrgs.notifications.internal.exceptions;

/**
 * A local notification was scheduled for a time that has already passed.
 */
public final class NotificationInvalidTimeException extends Exception {
    public NotificationInvalidTimeException(String message) {
        super(message);
    }
}
