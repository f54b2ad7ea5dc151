package games.my.mrgs.internal.api

/**
 * Passed to also() by HttpInterceptor's byte constructor, so that configuration keeps its
 * defaults.
 */
internal class RetryRequestInterceptor : (RetryConfiguration) -> Unit {
    override fun invoke(config: RetryConfiguration) {
        // Leaves the default retry configuration unchanged.
    }
}
