package app.spay

/**
 * Represents information about the order being paid.
 *
 * @property amount Payment amount.
 * @property merchantName Merchant name.
 */
internal data class OrderData(
    val amount: Resource,
    val merchantName: DateText
)
