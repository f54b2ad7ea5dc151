/*
 * Carries a result description and a phone number as a NamedBase subtype.
 */
package app.spay

internal data class ConfirmAttemptsExhausted(
    val description: SpayResult,
    val phone: String
) : NamedBase()
