package app.spay

/**
 * Pairs an amount with an optional currency code; sum has no enforced range.
 */
data class BnplSum(
    val sum: Long,
    val currency: String?
)
