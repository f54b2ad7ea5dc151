/*
 * Holds the card-list response as parsed and maps it to ListOfCardsResponseBody with the same
 * nesting of tool, merchant and order info.
 */
package spay.sdk.data.dto.response.listOfCards

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/** The user's cards for the order as the payment API sends them. */
data class ListOfCardsResponseBodyDto(
    val paymentToolInfo: PaymentToolInfoDto? = null,
    val merchantInfo: MerchantInfoDto? = null,
    val orderInfo: OrderInfoDto? = null,
) {
    data class PaymentToolInfoDto(val toolList: List<ToolDto?>? = null, val additionalCards: Boolean? = null)

    data class ToolDto(
        val paymentId: String? = null,
        val productName: String? = null,
        val cardNumber: String? = null,
        val cardLogoUrl: String? = null,
        val amountData: AmountDataDto? = null,
        val priorityCard: Boolean? = null,
    )

    /**
     * Used both for each card's amount and for the order's total; both map to
     * PaymentToolInfo.AmountData.
     */
    data class AmountDataDto(val amount: Long? = null, val currency: String? = null)

    data class MerchantInfoDto(val merchantName: String? = null)

    data class OrderInfoDto(val orderAmount: AmountDataDto? = null)

    /**
     * Null tool entries are dropped, a missing toolList gives a null list rather than an empty
     * one, and missing merchant or order info stays null.
     */
    fun toModel() = ListOfCardsResponseBody(
        ListOfCardsResponseBody.PaymentToolInfo(
            paymentToolInfo?.toolList?.mapNotNull { t ->
                t?.let {
                    // A card without priorityCard counts as not priority: [A(true), null, B(null)]
                    // becomes two tools flagged true and false.
                    ListOfCardsResponseBody.PaymentToolInfo.Tool(
                        it.paymentId, it.productName, it.cardNumber, it.cardLogoUrl,
                        it.amountData?.let { a -> ListOfCardsResponseBody.PaymentToolInfo.AmountData(a.amount, a.currency) },
                        it.priorityCard ?: false,
                    )
                }
            },
            paymentToolInfo?.additionalCards,
        ),
        merchantInfo = merchantInfo?.let { ListOfCardsResponseBody.MerchantInfo(it.merchantName) },
        orderInfo = orderInfo?.let { o -> ListOfCardsResponseBody.OrderInfo(o.orderAmount?.let { ListOfCardsResponseBody.PaymentToolInfo.AmountData(it.amount, it.currency) }) },
    )
}
