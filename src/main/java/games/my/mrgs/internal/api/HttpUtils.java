package games.my.mrgs.internal.api;

import java.util.concurrent.TimeUnit;

/**
 * Helpers for the SDK's HTTP client settings.
 */
public final class HttpUtils {
    private HttpUtils() {
    }

    /**
     * A timeout in milliseconds as the client keeps it: not negative, not over Integer.MAX_VALUE,
     * and not rounded down to 0 from a positive duration.
     */
    public static int checkDuration(String name, long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalArgumentException(name + " < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(name + " too large.");
        }
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException(name + " too small.");
        }
        return (int) millis;
    }
}
