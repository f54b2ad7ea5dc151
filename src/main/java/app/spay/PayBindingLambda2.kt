/*
 * Requests a binding OTP and reports the outcome through the dispatcher: a loading event first,
 * then a success event carrying CancelState or a failure event. With no internet, the failure is a
 * NoInternetHandler wrapping a PayBindingLambda built from the same source, body and sink. Any
 * other error becomes HandleBindingError with false.
 */
package app.spay

import kotlinx.coroutines.w_2

import spay.sdk.domain.model.request.PayBindingRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

internal class PayBindingLambda2(
    private val paymentSource: PayBindingState,
    private val requestBody: PayBindingRequestBody,
    private val sink: w_2
) {
    suspend operator fun invoke() {
        // Loading is dispatched before the request, so it is already out while createBindingOtp
        // suspends.
        paymentSource.dispatcher.handleEvent(LoadingOutcome(ShowLoadingScreen()))
        // A response that is neither Success nor Failure throws NoWhenBranchMatchedException and
        // dispatches nothing further.
        when (val response = paymentSource.repository.createBindingOtp(requestBody)) {
            is ContentResponse.Success -> {
                paymentSource.dispatcher.handleEvent(
                    SuccessOutcome(CancelState)
                )
            }
            is ContentResponse.Failure -> {
                // Only NoInternet gets its own handler; every other error kind shares the
                // HandleBindingError path.
                val nextState = response.error.let {
                    when (it) {
                        is ErrorEntity.NoInternet -> FailureOutcome(
                            NoInternetHandler(
                                PayBindingLambda(
                                    paymentSource,
                                    requestBody,
                                    sink
                                )
                            )
                        )
                        else -> HandleBindingError(
                            response.error,
                            false
                        )
                    }
                }

                // Exactly one failure event is dispatched, whichever branch built it.
                paymentSource.dispatcher.handleEvent(nextState)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
