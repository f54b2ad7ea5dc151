/*
 * Holds one BNPL graph step: title result, amount, currency, and bold/last display flags.
 */
package app.spay

data class BnplGraphStep(
    val title: SpayResult,
    val amount: Long,
    val currency: String,
    val isBold: Boolean,
    val isLast: Boolean,
)
