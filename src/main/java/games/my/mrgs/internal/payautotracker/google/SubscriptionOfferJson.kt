/*
 * Converts a subscription offer into a JSONObject: base plan id, its pricing phases, and optional
 * offer id, tags and installment-plan details. Null optional values are dropped by putOpt. Each
 * pricing phase is delegated to PricingPhaseJson for the same product.
 */
package games.my.mrgs.internal.payautotracker.google

import com.android.billingclient.api.ProductDetails
import org.json.JSONObject

internal class SubscriptionOfferJson(
    val product: GoogleProduct
) : Function1<ProductDetails.SubscriptionOfferDetails, JSONObject?> {
    override fun invoke(offer: ProductDetails.SubscriptionOfferDetails): JSONObject? {
        return JSONObject().apply {
            put("basePlanId", offer.basePlanId)
            put(
                "pricingPhases",
                JSONObject().apply {
                    // The extra pricingPhases wrapper mirrors the Billing Library nesting
                    // pricingPhases.pricingPhaseList, with each phase mapped by PricingPhaseJson.
                    put(
                        "pricingPhaseList",
                        GoogleProduct.toJsonArray(offer.pricingPhases.pricingPhaseList, PricingPhaseJson(product))
                    )
                }
            )
            putOpt("offerId", offer.offerId)
            putOpt("offerTags", offer.offerTags?.let { GoogleProduct.toJsonArray(it, SubscriptionOfferTagCopy) })
            // Installment details are nested only for offers that have them, with both commitment
            // counts written.
            putOpt(
                "installmentPlanDetails",
                offer.installmentPlanDetails?.let { installmentPlanDetails ->
                    JSONObject().apply {
                        put(
                            "installmentPlanCommitmentPaymentsCount",
                            installmentPlanDetails.installmentPlanCommitmentPaymentsCount
                        )
                        put(
                            "subsequentInstallmentPlanCommitmentPaymentsCount",
                            installmentPlanDetails.subsequentInstallmentPlanCommitmentPaymentsCount
                        )
                    }
                }
            )
        }
    }
}
