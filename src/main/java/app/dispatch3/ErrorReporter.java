package app.dispatch3;

/**
 * Throws the failures that its callers can't go on from.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /**
     * A checked exception that should never happen here comes out unchecked, as a RuntimeException
     * around it.
     */
    public static void report(Throwable exception) {
        throw new RuntimeException(exception);
    }

    /**
     * A value out of its range: IllegalStateException with the message followed by the value.
     */
    public static void reportInvalidValue(int value, String message) {
        throw new IllegalStateException(message + value);
    }
}
