/*
 * Builds one product-details request for each distinct subscription product ID found in the
 * receipts, then queries them on the IO dispatcher.
 */
package games.my.mrgs.internal.payautotracker.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import games.my.mrgs.internal.payautotracker.ProductType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GoogleBillingAdapter.subsProductDetails(
    receipts: List<UnsentReceipt>
): List<ProductDetails> {
    // In-app receipts are skipped, and distinct() merges repeated IDs: receipts with products [S,
    // T] and [T] yield two requests, S and T.
    val requests = receipts.asSequence()
        .filter { it.productType == ProductType.SUBS }
        .flatMap { it.purchase.products }
        .distinct()
        .map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        .toList()

    // An empty request list comes back as an empty result without a billing call.
    return withContext(Dispatchers.IO) { queryProductDetailsBody(requests) }
}
