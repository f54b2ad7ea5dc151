/*
 * Queries in-app and subscription purchases concurrently and wraps each purchase as an unsent
 * receipt tagged with its product type.
 */
package games.my.mrgs.internal.payautotracker.google

import games.my.mrgs.internal.payautotracker.ProductType
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun GoogleBillingAdapter.queryPurchasesBody(): List<UnsentReceipt> = coroutineScope {
    val inapps = async { inappPurchases() }
    val subs = async { subsPurchases() }

    // In-app receipts come first in the result, followed by subscription receipts.
    return@coroutineScope inapps.await().map { UnsentReceipt(it, ProductType.INAPP) } + subs.await().map { UnsentReceipt(it, ProductType.SUBS) }
}
