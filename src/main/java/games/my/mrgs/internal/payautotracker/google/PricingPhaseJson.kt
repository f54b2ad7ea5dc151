/*
 * Maps one subscription pricing phase to a flat JSONObject with price, currency, billing period,
 * cycle count and recurrence mode, always writing all six keys.
 */
package games.my.mrgs.internal.payautotracker.google

import com.android.billingclient.api.ProductDetails
import org.json.JSONObject

internal class PricingPhaseJson(
    val product: GoogleProduct
) : Function1<ProductDetails.PricingPhase, JSONObject?> {

    override fun invoke(pricingPhase: ProductDetails.PricingPhase): JSONObject? {
        return JSONObject().apply {
            put("formattedPrice", pricingPhase.formattedPrice)
            put("priceAmountMicros", pricingPhase.priceAmountMicros)
            put("priceCurrencyCode", pricingPhase.priceCurrencyCode)
            put("billingPeriod", pricingPhase.billingPeriod)
            // Cycle count and recurrence mode are written as the raw integers from the Billing
            // Library, not as names.
            put("billingCycleCount", pricingPhase.billingCycleCount)
            put("recurrenceMode", pricingPhase.recurrenceMode)
        }
    }
}
