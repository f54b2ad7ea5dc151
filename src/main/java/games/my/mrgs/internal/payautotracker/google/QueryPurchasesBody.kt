package games.my.mrgs.internal.payautotracker.google

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun GoogleBillingAdapter.queryPurchasesBody(): List<Purchase> = coroutineScope {
    val inapps = async { inappPurchases() }
    val subs = async { subsPurchases() }

    // Both queries run concurrently, and in-app purchases come before subscriptions in the
    // combined list.
    return@coroutineScope inapps.await() + subs.await()
}
