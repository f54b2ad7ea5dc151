/*
 * Computes retry delays of base^retries seconds capped at maxDelayMs; with base 2, retries 3 gives
 * 8000 ms and retries 5 is capped at 30000.
 */
package games.my.mrgs.internal.api

import kotlin.math.pow

internal class HttpRequestRetryConfigurationExponentialDelay(
    internal val maxDelayMs: Long = MAX_DELAY_MS,
    internal val base: Double = 2.0
) : (BaseStub, Int) -> Long {
    override fun invoke(context: BaseStub, retries: Int): Long {
        return minOf((base.pow(retries).toLong()) * 1000L, maxDelayMs)
    }

    private companion object {
        const val MAX_DELAY_MS: Long = 30_000L
    }
}
