/*
 * Runs one online payment attempt and reports each stage to the repository's event handler. It
 * first shows the loading screen, then stops with an unknown error if the session token is empty,
 * and otherwise calls payOnline. Failures are mapped to UI events in one of two ways, chosen by
 * whether the payment is in bonuses. Success is reported as a wrapped CancelState.
 */
package app.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

class PayOnlineLambda2(
  private val repository: RetrySession,
  private val request: PayOnlineRequestParams,
  private val dispatcher: CoroutineDispatcher,
) {
  suspend operator fun invoke() {
    val eventHandler = repository.eventHandler
    eventHandler.handleEvent(ShowLoadingScreen(OutcomeHolder()))
    // An empty token ends the attempt with an unknown error before any API call is made.
    if (repository.paymentScreen.sessionToken.length == 0) {
      // session_token отсутствует
      eventHandler.handleEvent(AuthResultWrapper(ErrorState2(ErrorEntity.Unknown)))
      return
    }
    // ищем ошибки типичные от апи --> ошибки на UI
    val response = repository.paymentApi.payOnline(request.payOnlineRequestBody)
    var event: AuthInput
    if (response is ContentResponse.Failure) {
      // ошибка
      if (request.payOnlineRequestBody.paymentInBonuses == true) {
        val error = response.error
        event = if (error == ErrorEntity.NoInternet) {
          // The no-internet retry in this branch goes through ProcessPaymentLambda rather than
          // InvokeWithScope.
          FailureOutcome(NoInternetHandler(ProcessPaymentLambda(repository, request, dispatcher)))
        } else if (error is ErrorEntity.UnknownApiResult || error == ErrorEntity.TimeOut) {
          // Unknown API results and timeouts run RetryLambda on the given dispatcher, and its
          // returned value becomes the dispatched event.
          withContext(dispatcher) { RetryLambda(repository, request, dispatcher).invoke() }
        } else {
          FailureOutcome(ErrorWithRetry(response.error, RetryFallbackLambda(repository, request, dispatcher)))
        }
      } else {
        val error = response.error
        // PayBnplPartsFail, ApiError and BadRequest are checked first; an error matching none of
        // the cases becomes a generic system exception event.
        event = if (error is ErrorEntity.PayBnplPartsFail) {
          FailureOutcome(DefaultState.instance)
        } else if (error is ErrorEntity.ApiError) {
          FailureOutcome(ApiErrorState(response.error))
        } else if (error is ErrorEntity.BadRequest) {
          // A bad request builds its event from the error's fraudMonCheckResult and the
          // repository's fraudInfo.
          BaseCollector.fromFraudMonCheck(
            (response.error as ErrorEntity.BadRequest).fraudMonCheckResult, repository.fraudInfo
          )
        } else if (error == ErrorEntity.NoInternet) {
          FailureOutcome(NoInternetHandler(InvokeWithScope(repository, request, dispatcher)))
        } else if (error is ErrorEntity.UnknownApiResult || error == ErrorEntity.TimeOut) {
          withContext(dispatcher) { RetryLambda(repository, request, dispatcher).invoke() }
        } else {
          FailureOutcome(ExceptionEvent("Системная или внутренняя ошибка"))
        }
      }
      eventHandler.handleEvent(event)
    } else if (response is ContentResponse.Success) {
      // успешная оплата
      event = AuthResultWrapper(CancelState.instance)
      eventHandler.handleEvent(event)
    }
  }
}
