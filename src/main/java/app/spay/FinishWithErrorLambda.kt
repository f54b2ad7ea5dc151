/*
 * The activity is finished on both paths, and without a registered callback nothing is reported.
 */
package app.spay

import spay.sdk.RedirectActivity
import spay.sdk.api.MerchantError
import spay.sdk.api.PaymentResult

/**
 * Reports an internal SDK error to the merchant callback and closes the activity.
 */
class FinishWithErrorLambda(private val holder: RedirectFragment) {
    suspend operator fun invoke() {
        val callback = SdkCallbacks.paymentCallback
        if (callback == null) {
            (holder.requireActivity() as RedirectActivity).finish()
            return
        }
        // The user id and order id are read only when a callback exists, and both are sent with
        // the error.
        val userId = holder.userIdManager.getUserId()
        val orderId = holder.sPayDataContract.orderId.value
        val internal =
            MerchantError
                .UnexpectedError("Ошибка внутренних компонентов SPaySdk")
        callback.invoke(PaymentResult.Error(userId, orderId, internal))
        (holder.requireActivity() as RedirectActivity).finish()
    }
}
