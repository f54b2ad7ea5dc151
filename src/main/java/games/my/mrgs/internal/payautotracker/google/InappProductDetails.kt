/*
 * Builds one product-details request for each distinct in-app product ID found in the receipts,
 * then queries them on the IO dispatcher.
 */
package games.my.mrgs.internal.payautotracker.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import games.my.mrgs.internal.payautotracker.ProductType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GoogleBillingAdapter.inappProductDetails(
    receipts: List<UnsentReceipt>
): List<ProductDetails> {
    // Subscription receipts are skipped, and distinct() merges repeated IDs: receipts with
    // products [A, B] and [B] yield two requests, A and B.
    val requests = receipts.asSequence()
        .filter { it.productType == ProductType.INAPP }
        .flatMap { it.purchase.products }
        .distinct()
        .map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        .toList()

    // An empty request list comes back as an empty result without a billing call.
    return withContext(Dispatchers.IO) { queryProductDetailsBody(requests) }
}
