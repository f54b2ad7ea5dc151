/*
 * Under the adapter's mutex, queries all purchases on the IO dispatcher and hands them to the
 * current purchase handler.
 */
package games.my.mrgs.internal.payautotracker.google

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun GoogleBillingAdapter.checkPurchasesBody() {
    mutex.withLock {
        // With no handler set, nothing is queried.
        val purchaseHandler = purchaseHandler ?: return
        val purchases = withContext(Dispatchers.IO) { queryPurchasesBody() }
        return purchaseHandler.onReceiptsUpdated(purchases)
    }
}
