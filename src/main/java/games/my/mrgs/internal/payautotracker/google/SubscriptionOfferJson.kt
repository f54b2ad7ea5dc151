package games.my.mrgs.internal.payautotracker.google

import com.android.billingclient.api.ProductDetails
import org.json.JSONObject

/**
 * Maps one subscription offer to JSON. basePlanId and the pricing phases are always written; the
 * other fields are written only when present.
 */
internal class SubscriptionOfferJson(
    val product: GoogleProduct
) : Function1<ProductDetails.SubscriptionOfferDetails, JSONObject?> {
    override fun invoke(offer: ProductDetails.SubscriptionOfferDetails): JSONObject? {
        return JSONObject().apply {
            put("basePlanId", offer.basePlanId)
            put(
                "pricingPhases",
                JSONObject().apply {
                    // The list is wrapped in an object, mirroring the billing library's
                    // PricingPhases, and keeps the phase order.
                    put(
                        "pricingPhaseList",
                        offer.pricingPhases.pricingPhaseList.toJsonArray(PricingPhaseJson(product))
                    )
                }
            )
            putOpt("offerId", offer.offerId)
            putOpt("offerTags", offer.offerTags?.toJsonArray(SubscriptionOfferTagCopy))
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
