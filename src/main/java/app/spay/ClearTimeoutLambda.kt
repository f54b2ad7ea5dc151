package app.spay

/**
 * Sets the holder's state value to -1.
 */
class ClearTimeoutLambda(private val host: CallbackHolder) { operator fun invoke() { host.longState.k(null, -1L) } }
