package games.my.mrgs.internal.api;

/**
 * A request's own timeouts in milliseconds; ConnectionInterceptor uses each positive one instead
 * of the client's.
 */
public final class TimeoutConfig {
    public final long connectTimeout;
    public final long readTimeout;
    public final long writeTimeout;

    public TimeoutConfig(long connectTimeout, long readTimeout, long writeTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }
}
