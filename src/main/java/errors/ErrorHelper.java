package errors;

/**
 * Throws IllegalArgumentException with the given message and never returns normally.
 */
public final class ErrorHelper {
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
