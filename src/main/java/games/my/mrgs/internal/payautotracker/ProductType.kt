package games.my.mrgs.internal.payautotracker

import com.android.billingclient.api.BillingClient

/**
 * The kind of a store product, with the billing library's name for it.
 */
enum class ProductType(val value: String) {
    INAPP(BillingClient.ProductType.INAPP),
    SUBS(BillingClient.ProductType.SUBS),
}
