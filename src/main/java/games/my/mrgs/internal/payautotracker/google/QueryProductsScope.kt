/*
 * Fetches in-app and subscription product details concurrently, then matches them back to each
 * receipt by product ID.
 */
package games.my.mrgs.internal.payautotracker.google

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun GoogleBillingAdapter.queryProductsScope(
    receipts: List<UnsentReceipt>
): List<Pair<UnsentReceipt, List<GoogleProduct>>> = coroutineScope {
    val inapps = async { inappProductDetails(receipts) }
    val subs = async { subsProductDetails(receipts) }

    val details = inapps.await() + subs.await()
    // If two details share a product ID, the later one replaces the earlier one in the map.
    val detailsMap = details.associateBy { it.productId }

    return@coroutineScope receipts.map { unsentReceipt ->
        val products = unsentReceipt.purchase.products
            .mapNotNull { detailsMap[it] }
            .map(::GoogleProduct)

        Pair(unsentReceipt, products)
    }
}
