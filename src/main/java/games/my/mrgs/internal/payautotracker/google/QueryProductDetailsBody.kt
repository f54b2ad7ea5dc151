/*
 * Turns a list of product requests into Play Billing product details by suspending on
 * queryProductDetailsAsync until its listener fires.
 */
package games.my.mrgs.internal.payautotracker.google

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun GoogleBillingAdapter.queryProductDetailsBody(
    products: List<QueryProductDetailsParams.Product>
): List<ProductDetails> {
    // An empty product list returns at once without calling the billing client.
    if (products.isEmpty()) {
        return emptyList()
    } else {
        return suspendCancellableCoroutine { continuation ->
            val request = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()
            val listener: ProductDetailsResponseListener =
                ProductDetailsResponseListener { result, details ->
                    continuation.resume(value = details.productDetailsList, onCancellation = null)
                }

            billingClient.queryProductDetailsAsync(request, listener)
        }
    }
}
