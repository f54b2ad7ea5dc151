/*
 * Produces the list-of-cards outcome as a flow: it emits a loading state, calls the cards endpoint
 * once, and emits at most one state mapped from the response. Failures map to an API error, a
 * no-internet handler with a retry, a timeout, or a fixed message. Success maps to the card list,
 * or to PaymentMarker when no tools are listed.
 */
package app.spay

import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import kotlinx.coroutines.flow.FlowCollector

class ListOfCardsFetchLambda(
    val state: SessionState,
    val params: ListOfCardsRequestParams,
    val scope: kotlinx.coroutines.w_2
) {
    suspend fun run(flowCollector: FlowCollector<ResultBase>) {
        flowCollector.emit(LoadingState2(LoadingStatus()))

        // cardsApi must be an ApiService, otherwise a ClassCastException is thrown here, after
        // loading has already been emitted.
        val listOfCardsEndpoint = state.cardsApi as ApiService
        val response = listOfCardsEndpoint.fetch(params.listOfCardsRequestBody)

        val ib: ResultBase? = when (response) {
            is ContentResponse.Failure -> {
                val error = response.error
                when {
                    // ApiError is matched by type so its details are kept; the other errors are
                    // compared by equality as single values.
                    error is ErrorEntity.ApiError -> ApiErrorState(response.error)
                    // The retry is given the same state, params and scope as this call.
                    error == ErrorEntity.NoInternet -> NoInternetHandler(ListOfCardsRetry(state, params, scope, null))
                    error == ErrorEntity.TimeOut -> TimeOutHandler()
                    error == ErrorEntity.Unknown -> ErrorMessageState("Системная или внутренняя ошибка")
                    else -> ErrorMessageState("Некорректный формат запроса или ответа")
                }
            }

            is ContentResponse.Success -> {
                val toolList = (response.data as ListOfCardsResponseBody?)?.paymentToolInfo?.toolList
                // Example: a toolList of two cards gives ListOfCardsResult, while a null body, a
                // null paymentToolInfo or an empty list each give PaymentMarker.
                if (!toolList.isNullOrEmpty()) {
                    val data = response.data as ListOfCardsResponseBody?
                    if (data != null) ListOfCardsResult(data) else null
                } else {
                    PaymentMarker.INSTANCE
                }
            }
        }
        // A null mapping emits nothing, so loading stays the last emitted state.
        if (ib != null) flowCollector.emit(ib)
    }
}
