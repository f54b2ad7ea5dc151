/*
 * Sorts the failures of payment-server calls into a sealed hierarchy, so a when over ErrorEntity
 * can cover every case. Kinds without state are singletons; the rest carry the server's error code
 * and description.
 */
package spay.sdk.domain.model.response

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/** What went wrong with a call to the payment server, as the SDK's screens tell it apart. */
sealed class ErrorEntity {
    object NoInternet : ErrorEntity()
    object TimeOut : ErrorEntity()
    object Unknown : ErrorEntity()
    object UnknownApiResult : ErrorEntity()
    object Unauthorized : ErrorEntity()
    object NotFound : ErrorEntity()
    object ServiceUnavailable : ErrorEntity()
    object AccessDenied : ErrorEntity()
    object BindingBlocked : ErrorEntity()
    object DoubleOtpCall : ErrorEntity()
    object NotEnoughMoneyForPayment : ErrorEntity()
    object PayBnplPartsFail : ErrorEntity()
    data class ApiError(val errorCode: String, val description: String) : ErrorEntity()
    data class OTPApiError(val errorCode: String, val description: String) : ErrorEntity()
    /**
     * All fields default to null; fraudMonCheckResult carries the fraud monitor's verdict and form
     * texts when the server sends one.
     */
    data class BadRequest(
        val errorCode: String? = null,
        val description: String? = null,
        val fraudMonCheckResult: FraudMonCheckResult? = null
    ) : ErrorEntity()
    data class BindingPaymentFailed(val message: String) : ErrorEntity()
}
