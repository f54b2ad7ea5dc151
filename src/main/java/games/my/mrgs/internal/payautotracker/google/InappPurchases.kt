/*
 * Suspends until Google Play Billing returns the user's in-app purchases through its asynchronous
 * listener.
 */
package games.my.mrgs.internal.payautotracker.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import games.my.mrgs.MRGSLog
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun GoogleBillingAdapter.inappPurchases(): List<Purchase> {
    MRGSLog.d("MRGSPurchaseTracker[GoogleBilling]#queryPurchases [INAPP]")
    val params = QueryPurchasesParams.newBuilder()
        .setProductType(BillingClient.ProductType.INAPP)
        .build()
    // The listener resumes this coroutine with the purchase list from the callback. The null
    // argument registers no cancellation handler.
    return suspendCancellableCoroutine { continuation ->
        val listener: PurchasesResponseListener =
            PurchasesResponseListener { result, purchases ->
                continuation.resume(purchases, null)
            }
        // The query starts only after the listener exists, inside the suspend block, so the
        // callback can resume this coroutine.
        billingClient.queryPurchasesAsync(params, listener)
    }
}
