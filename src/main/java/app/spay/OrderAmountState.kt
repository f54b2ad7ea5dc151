/*
 * Holds an order's amount and an optional previous amount, which is null when there is none.
 */
package app.spay

data class OrderAmountState(
    val amount: Resource,
    val oldAmount: Resource?,
)
