package spay.sdk.domain.model

/** What the merchant app hands the SDK for one payment. */
data class MerchantData(
    val authorization: String? = null,
    val merchantLogin: String? = null,
    val orderId: String? = null,
    val bindingId: String? = null,
    val appPackage: String? = null,
)
