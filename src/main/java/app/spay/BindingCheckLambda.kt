/*
 * Checks whether a saved binding can be used for payment. It shows a loading screen, asks the API
 * to check the binding, maps the outcome to one event and sends that event to the same handler. A
 * missing network gives a retry path that holds a new retry lambda built from the same controller,
 * request and scope. Other failures and a not-available result become binding errors, and an
 * available result becomes BindingAvailableEvent.
 */
package app.spay

import kotlinx.coroutines.w_2
import spay.sdk.domain.model.response.BindingCheckResult
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

class BindingCheckLambda(
    private val controller: ResultHandler2,
    private val request: CheckBindingParams,
    private val scope: w_2,
) {
    suspend fun run() {
        (controller.events as PaymentEventHandler2).handleEvent(ShowLoadingScreen(OutcomeHolder()))
        // Every branch of this when yields an event, so exactly one event follows the loading
        // screen.
        val event =
            when (val result = (controller.api as ApiService).checkBinding(request.bindingId)) {
                is ContentResponse.Failure -> {
                    val error = result.error
                    if (error is ErrorEntity.NoInternet) {
                        FailureOutcome(NoInternetHandler(BindingCheckRetryLambda(controller, request, scope, null)))
                    } else {
                        // Other API errors pass through unchanged and never ask to clear the
                        // stored binding id.
                        HandleBindingError(
                            error = error,
                            needToClearBindingId = false,
                        )
                    }
                }
                is ContentResponse.Success -> {
                    when (val goodResult = result.data as BindingCheckResult) {
                        is BindingCheckResult.Available -> {
                            BindingAvailableEvent
                        }
                        is BindingCheckResult.NotAvailable -> {
                            // A blocked card maps to BindingBlocked and any other denial to
                            // BindingPaymentFailed; both use needUpdateBinding as the clear flag.
                            if (goodResult.isCardBlocked) {
                                HandleBindingError(
                                    error = ErrorEntity.BindingBlocked,
                                    needToClearBindingId = goodResult.needUpdateBinding,
                                )
                            } else {
                                HandleBindingError(
                                    error = ErrorEntity.BindingPaymentFailed("Deny by check binding result"),
                                    needToClearBindingId = goodResult.needUpdateBinding,
                                )
                            }
                        }
                    }
                }
            }
        (controller.events as PaymentEventHandler2).handleEvent(event)
    }
}
