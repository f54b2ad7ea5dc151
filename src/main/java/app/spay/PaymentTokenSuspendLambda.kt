/*
 * Drives one payment-token request: it shows a loading screen, calls the payment service with the
 * request body, then maps the response to one event for the repository's event handler. Success
 * becomes a payment result event. A failure branches on the error type to a result event, an error
 * screen with or without a retry callback, or a fraud-mon event built by createFraudMonEvent.
 */
package app.spay

import kotlinx.coroutines.w_2
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.paymentToken.successResponse.PaymentTokenResponseBody

/** Requests a payment token and dispatches the resulting screen event. */
class PaymentTokenSuspendLambda(
    private val repository: PaymentRepository2,
    private val request: PaymentTokenParams,
    private val scope: w_2,
) {
    suspend fun run() {
        // The loading event goes out before the request, so it is shown while the call suspends.
        repository.eventHandler.handleEvent(LoadingScreenEvent(ShowLoadingScreen()))
        // The success payload is cast to PaymentTokenResponseBody; a payload of another type makes
        // the cast throw.
        when (val response = repository.paymentService.requestPaymentToken(request.requestBody)) {
            is ContentResponse.Success -> repository.eventHandler.handleEvent(
                PaymentResultEvent(Success(response.data as PaymentTokenResponseBody)),
            )
            is ContentResponse.Failure -> {
                // Every failure branch yields one event, sent by this single handleEvent call.
                repository.eventHandler.handleEvent(
                    when (val errorEntity = response.error) {
                        is ErrorEntity.ApiError -> if (request.requestBody.isBnplEnabled) {
                            // With BNPL enabled, the error result carries a BnplLaunchLambda
                            // holding the same authorization and a copy of the body with
                            // isBnplEnabled set to false.
                            PaymentResultEvent(
                                ErrorWithBnplEnabled(
                                    error = errorEntity,
                                    onBnplLaunched = BnplLaunchLambda(
                                        repository,
                                        PaymentTokenParams(
                                            request.authorization,
                                            request.requestBody.copy(isBnplEnabled = false),
                                        ),
                                        scope,
                                    ),
                                ),
                            )
                        } else {
                            // With BNPL disabled, the API error is wrapped directly with no
                            // callback.
                            PaymentResultEvent(ApiErrorResult(errorEntity))
                        }
                        // The no-internet screen gets a ConnectSessionLambda holding the original,
                        // unchanged request and scope.
                        ErrorEntity.NoInternet -> ErrorScreenEvent(
                            NoInternetHandler(
                                ConnectSessionLambda(repository, request, scope),
                            ),
                        )
                        // The timeout screen is built with no request or callback, unlike the
                        // no-internet case.
                        ErrorEntity.TimeOut -> ErrorScreenEvent(TimeOutHandler())
                        is ErrorEntity.BadRequest -> createFraudMonEvent(errorEntity.fraudMonCheckResult, repository.fraudMonHandler)
                        // Unknown and every remaining error type end in an ExceptionEvent screen,
                        // each with its own fixed message text.
                        ErrorEntity.Unknown -> ErrorScreenEvent(
                            ExceptionEvent(
                                message = "Системная или внутренняя ошибка",
                            ),
                        )
                        else -> ErrorScreenEvent(
                            ExceptionEvent(
                                message = "Некорректный формат запроса или ответа",
                            ),
                        )
                    },
                )
            }
        }
    }
}
