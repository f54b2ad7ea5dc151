package app.spay

/**
 * The confirmation code's lifetime has expired.
 */
data class ConfirmCodeLifetimeExpired(
    val description: SpayResult,
    val phone: String
) : ExceptionEvent()
