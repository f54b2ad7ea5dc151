/*
 * Holds the card-list answer as nested data classes whose fields default to null, false or an
 * empty holder, so a partial answer still builds. The order's amount reuses
 * PaymentToolInfo.AmountData.
 */
package spay.sdk.domain.model.response.listOfCards

/** The user's cards for this order, with the merchant's details and promotions. */
data class ListOfCardsResponseBody(
    val paymentToolInfo: PaymentToolInfo = PaymentToolInfo(),
    val promoInfo: PromoInfo? = null,
    val merchantInfo: MerchantInfo? = null,
    val orderInfo: OrderInfo? = null,
) {
    /**
     * toolList defaults to null rather than an empty list, so callers must handle both.
     */
    data class PaymentToolInfo(val toolList: List<Tool>? = null, val additionalCards: Boolean? = null) {
        /**
         * priorityCard defaults to false when the answer omits it.
         */
        data class Tool(
            val paymentId: String? = null,
            val productName: String? = null,
            val cardNumber: String? = null,
            val cardLogoUrl: String? = null,
            val amountData: AmountData? = null,
            val priorityCard: Boolean = false,
        )

        data class AmountData(val amount: Long? = null, val currency: String? = null)
    }

    data class PromoInfo(val bannerList: List<Any?>? = null)

    data class MerchantInfo(val merchantName: String? = null)

    /** The order: its amount. */
    data class OrderInfo(val orderAmount: PaymentToolInfo.AmountData? = null)
}
