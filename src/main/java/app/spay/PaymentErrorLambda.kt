/*
 * Reads the shared merchant callback. With none, it only finishes the redirect activity. Otherwise
 * it first sends an error result with the user id and the selected payment id.
 */
package app.spay

import spay.sdk.RedirectActivity
import spay.sdk.api.MerchantError
import spay.sdk.api.PaymentResult

// Reports an internal SDK error to the merchant callback and closes the redirect screen.
class PaymentErrorLambda(
    private val host: BaseBindingFragment
) { 
    suspend operator fun invoke() {
        val callback = SpayDigestHelper.sharedConfig
        if (callback == null) {
            (host.requireActivity() as RedirectActivity).finish()
            return
        }
        // These casts throw unless the host holds the default user id manager and page repository.
        val s = (host.userIdManager as DefaultUserIdManager).fetchUserId()
        val value = (host.sPayDataContract as DefaultPageRepository).selectedPaymentId.value
        callback.invoke(
            PaymentResult.Error(
                s,
                value,
                MerchantError.UnexpectedError("Ошибка внутренних компонентов SPaySdk")
            ))
        (host.requireActivity() as RedirectActivity).finish()
    }
}
