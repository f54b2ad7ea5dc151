/*
 * Pairs each receipt with its product details and skips all billing queries when there are no
 * receipts.
 */
package games.my.mrgs.internal.payautotracker.google

internal suspend fun GoogleBillingAdapter.queryProductsBody(
    receipts: List<UnsentReceipt>
): List<Pair<UnsentReceipt, List<GoogleProduct>>> {
    return if (receipts.isEmpty()) {
        emptyList()
    } else {
        queryProductsScope(receipts)
    }
}
