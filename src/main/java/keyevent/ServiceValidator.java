/*
 * Static guards that return their argument so a check can wrap a value in place, plus two
 * accessors that both return HostProvider.getInstance().
 */
package keyevent;

import games.my.mrgs.internal.api.HostProvider;

/** Argument checks and the host provider of the game-services SDK, as its callers name them. */
public final class ServiceValidator {
    private ServiceValidator() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static String checkNotEmpty(String value, String message) {
        // A null string fails here with IllegalArgumentException, not NullPointerException; an
        // empty one fails the same way.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static HostProvider getHostProvider() {
        return HostProvider.getInstance();
    }

    public static HostProvider defaultHostProvider() {
        return getHostProvider();
    }
}
