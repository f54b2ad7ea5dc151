/*
 * Retry settings carried by an HttpRequest: two Kotlin function objects that decide on responses
 * and on exceptions, a delay function, and a retry count that is three by default.
 */
package games.my.mrgs.internal.api;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RetryConfiguration {

    public Function3 retryOnResponse = HttpRequestRetryConfigurationRetryOnServerErrors1Kt.getHttpRequestRetryConfigurationRetryOnServerErrors();
    public Function3 retryOnException = new HttpRequestRetryConfigurationRetryOnException(false);
    public final Function2 delayStrategy = new HttpRequestRetryConfigurationExponentialDelay();
    public int maxRetries = 3;

    /**
     * Zeroes the count and swaps both decision functions; delayStrategy is final and stays as it
     * is.
     */
    public final void disableRetries() {
        this.maxRetries = 0;
        this.retryOnResponse = HttpRequestRetryConfigurationNoRetry1Kt.getHttpRequestRetryConfigurationNoRetry1();
        this.retryOnException = HttpRequestRetryConfigurationNoRetry2Kt.getHttpRequestRetryConfigurationNoRetry2();
    }

}
