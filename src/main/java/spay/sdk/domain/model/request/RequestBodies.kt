package spay.sdk.domain.model.request

import spay.sdk.domain.model.FraudMonInfo

// The payment API's request bodies (app.spay.PaymentApi), with the fields that the SDK sends.

/** Opens the payment session for the merchant's order (bank invoice). */
data class SessionIdRequestBody(
    val merchantLogin: String?,
    val orderId: String?,
    val appPackage: String?,
    val authorization: String? = null,
)

/** The user's cards (payment tools) for the session's order. */
data class ListOfCardsRequestBody(
    val sessionId: String?,
    val merchantLogin: String?,
    val priorityCardOnly: Boolean,
    val orderId: String?,
)

/** Pays the order with the chosen card. */
data class PayOnlineRequestBody(
    val sessionId: String?,
    val merchantLogin: String?,
    val sessionToken: String?,
    val paymentId: String?,
    val orderId: String?,
    val isUsePayWithSpasiboBonuses: Boolean = false,
    val privateInfo: FraudMonInfo? = null,
)

class PaymentOrderRequestBody
class PaymentTokenRequestBody
class ConfirmOtpRequestBody
class ConfirmBindingOtpRequestBody
data class PaymentBnplPlanRequestBody(val sessionId: String?, val merchantLogin: String?, val orderId: String?)
class PayBindingRequestBody
class BindingSessionIdRequestBody
class CreateBindingOtpRequestBody
class BindingV3SessionIdRequestBody
class CreateOtpSdkRequestBody
class SdkAuthRequestBody
class SpasiboBonusesRequestBody
