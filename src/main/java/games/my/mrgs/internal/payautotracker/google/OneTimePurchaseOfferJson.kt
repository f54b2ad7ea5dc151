/*
 * Converts a Billing Library one-time purchase offer into a JSONObject. Formatted price, micros
 * amount and currency code are always written with put. Every other field uses putOpt, which drops
 * the key when the value is null. Each nested block (discount, limited quantity, preorder, rental,
 * valid time window) is built only when its source object is present. An offer without optional
 * data therefore produces just the three price keys.
 */
package games.my.mrgs.internal.payautotracker.google

import com.android.billingclient.api.ProductDetails
import org.json.JSONObject

/**
 * Implementing Function1 lets an instance be passed wherever a details-to-JSON mapper is expected.
 */
internal class OneTimePurchaseOfferJson(val product: GoogleProduct) : Function1<ProductDetails.OneTimePurchaseOfferDetails, JSONObject?> {
    override fun invoke(details: ProductDetails.OneTimePurchaseOfferDetails): JSONObject? {
        return JSONObject().apply {
            put("formattedPrice", details.formattedPrice)
            // Micros are the price times 1,000,000, e.g. a price of 0.99 is 990000.
            put("priceAmountMicros", details.priceAmountMicros)
            put("priceCurrencyCode", details.priceCurrencyCode)

            // putOpt skips null values, so a missing offer id shows up as an absent key rather
            // than a JSON null.
            putOpt("offerId", details.offerId)
            putOpt("purchaseOptionId", details.purchaseOptionId)
            putOpt("fullPriceMicros", details.fullPriceMicros)
            // Tags go through GoogleProduct.toJsonArray with the identity tag mapper, so the array
            // keeps the tag strings as they are.
            putOpt("offerTags", details.offerTags?.let { GoogleProduct.toJsonArray(it, OneTimeOfferTagCopy) })
            putOpt(
                "discountDisplayInfo",
                details.discountDisplayInfo?.let { disctountDisplayInfo ->
                    JSONObject().apply {
                        // The amount block appears only when the discount is a fixed amount;
                        // percentageDiscount is likewise omitted when null.
                        putOpt(
                            "discountAmount",
                            disctountDisplayInfo.discountAmount?.let { discountAmount ->
                                JSONObject().apply {
                                    put("discountAmountMicros", discountAmount.discountAmountMicros)
                                    put("discountAmountCurrencyCode", discountAmount.discountAmountCurrencyCode)
                                    put("formattedDiscountAmount", discountAmount.formattedDiscountAmount)
                                }
                            }
                        )
                        putOpt("percentageDiscount", disctountDisplayInfo.percentageDiscount)
                    }
                }
            )
            putOpt(
                "limitedQuantityInfo",
                details.limitedQuantityInfo?.let { limitedQuantityInfo ->
                    JSONObject().apply {
                        // Both quantities are written unconditionally once the limited-quantity
                        // info exists.
                        put("maximumQuantity", limitedQuantityInfo.maximumQuantity)
                        put("remainingQuantity", limitedQuantityInfo.remainingQuantity)
                    }
                }
            )
            putOpt(
                "preorderDetails",
                details.preorderDetails?.let { preorderDetails ->
                    JSONObject().apply {
                        put("preorderPresaleEndTimeMillis", preorderDetails.preorderPresaleEndTimeMillis)
                        put("preorderReleaseTimeMillis", preorderDetails.preorderReleaseTimeMillis)
                    }
                }
            )
            putOpt(
                "rentalDetails",
                details.rentalDetails?.let { rentalDetails ->
                    JSONObject().apply {
                        put("rentalExpirationPeriod", rentalDetails.rentalExpirationPeriod)
                        put("rentalPeriod", rentalDetails.rentalPeriod)
                    }
                }
            )
            putOpt(
                "validTimeWindow",
                details.validTimeWindow?.let { validTimeWindow ->
                    JSONObject().apply {
                        // putOpt here lets a window with only a start or only an end still
                        // serialize, with the missing bound left out.
                        putOpt("startTimeMillis", validTimeWindow.startTimeMillis)
                        putOpt("endTimeMillis", validTimeWindow.endTimeMillis)
                    }
                }
            )
        }
    }
}
