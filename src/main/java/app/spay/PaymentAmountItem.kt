package app.spay

/**
 * equals uses the three fields; the constant final factor keeps equal items hashing alike.
 */
data class PaymentAmountItem(
    val amount: SpayResult,
    val longAmount: Long,
    val oldAmount: SpayResult? = null,
) {
    // The last factor stands for the details part, which is always null.
    override fun hashCode(): Int {
        var result = amount.hashCode()
        // Long hashes fold both halves, so longAmount = 5 contributes 5.
        result = result * 31 + longAmount.hashCode()
        // A null oldAmount contributes 0.
        result = result * 31 + (oldAmount?.hashCode() ?: 0)
        return result * 31
    }

    override fun toString(): String =
        "PaymentAmountItem(amount=$amount, longAmount=$longAmount, oldAmount=$oldAmount, details=null)"
}
