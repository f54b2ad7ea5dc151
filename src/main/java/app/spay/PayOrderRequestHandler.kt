package app.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

/**
 * @param requestParams - параметры запроса sdk
 * @param ioDispatcher - диспатчер корутины сдк
 */
internal suspend fun payOrderRequest(
    payOrderViewModel: CardUpdateAction,
    requestParams: GetPaymentOrderRequestParams,
    ioDispatcher: CoroutineDispatcher
) {
    // показываем loading на ui
    (payOrderViewModel.stateHolder as PaymentStateStore).post(ShowLoadingScreen(OutcomeHolder()))

    // запрос на сервер
    val result = (payOrderViewModel.repository as PaymentOrderRepository)
        .requestPaymentOrder(requestParams.paymentOrderRequestBody)

    // Every branch yields exactly one state, posted once at the end; until then the loading screen
    // stays shown.
    val state = when (result) {
        is ContentResponse.Failure -> {
            // если запрос завершился ошибкой то отображаем соответствующие ошибке ui
            when (result.error) {
                is ErrorEntity.ApiError -> ShowError(ApiError(result.error))

                // ответ на запрос был некорректным
                is ErrorEntity.BadRequest -> ShowResult(ErrorState2(result.error))

                // ошибка со стороны интернета
                ErrorEntity.NoInternet -> ShowError(
                    NoInternetHandler {
                        // The retry handler reruns the whole request, so the loading screen is
                        // posted again.
                        payOrderRequest(
                            payOrderViewModel = payOrderViewModel,
                            requestParams = requestParams,
                            ioDispatcher = ioDispatcher
                        )
                    }
                )

                // Unknown result and timeout share one path. With retries off, the user sees
                // Processing instead of an error.
                ErrorEntity.UnknownApiResult, ErrorEntity.TimeOut -> {
                    // проверка включена ли фича retry, при выключенной фиче отображаем Processing
                    if (!FeatureToggles.isEnabled(payOrderViewModel.featureConfig, FeatureFlag.RETRIES, null)) {
                        ShowResult(Processing())
                    } else {
                        // при включенной фиче запускается повторный запрос
                        withContext(ioDispatcher) {
                            // The retry runs on ioDispatcher, and the value it returns becomes the
                            // posted state.
                            runRetryCoroutineWithDelay(
                                payOrderViewModel = payOrderViewModel,
                                requestParams = requestParams,
                                ioDispatcher = ioDispatcher
                            )
                        }
                    }
                }

                // все остальные ошибки
                else -> ShowError(ExceptionEvent("Системная или внутренняя ошибка"))
            }
        }

        // если пришел корректный ответ от сервера
        is ContentResponse.Success -> ShowResult(CancelState.instance)
    }
    (payOrderViewModel.stateHolder as PaymentStateStore).post(state)
}
