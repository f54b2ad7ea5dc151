/*
 * Sets retries for the host-ping client: up to two, on response code 0 and on exceptions.
 */
package games.my.mrgs.internal.api

internal object HostProviderHttpClientConfig : (RetryConfiguration) -> Unit {
    override fun invoke(conf: RetryConfiguration) {
        conf.maxRetries = 2
        conf.retryOnResponse = HostProviderRetryOnResponse
        conf.retryOnException = HttpRequestRetryConfigurationRetryOnException(true)
    }
}
