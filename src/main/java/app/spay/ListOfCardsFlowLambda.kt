/*
 * Fetches the list of cards for the request and emits one result state to the collector. A failure
 * is mapped by its error kind to an API error result, a no-internet handler, a timeout handler or
 * an exception event, and a success body becomes a ListOfCardsResult.
 */
package app.spay

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

suspend fun ListOfCardsFlowLambda(
  adapter: SpayAdapter,
  request: ListOfCardsRequestParams,
  parent: kotlinx.coroutines.w_2,
  collector: FlowCollector<Any?>
) {
    // The loading state is emitted only when getToolList2 returns null or an empty list.
    if ((adapter.holder as PaymentScreenViewModel).getToolList2().isNullOrEmpty() == true) {
        collector.emit(LoadingState2(CallBridgeState()))
    }
    val f: BasePayState? = when (val x = (adapter.owner as ListOfCardsService).getListOfCards(request.adapter)) {
        is ContentResponse.Failure<*> -> { when (x.error) {
                is ErrorEntity.ApiError -> ApiErrorResult(x.error)
                // The handler is given a ResumeCollectLambda built from the same adapter, request
                // and parent.
                ErrorEntity.NoInternet -> NoInternetHandler(
                    ResumeCollectLambda(
                        adapter,
                        request,
                        parent,
                        null
                    )
                )
                ErrorEntity.TimeOut -> TimeOutHandler()
                ErrorEntity.Unknown -> ExceptionEvent("Системная или внутренняя ошибка")
                else -> ExceptionEvent("Некорректный формат запроса или ответа")
        } }
        is ContentResponse.Success<*> -> (x.data as ListOfCardsResponseBody?)?.let(::ListOfCardsResult)
    }
    // When the success body is null, f stays null and nothing is emitted.
    f?.let { e -> collector.emit(e) }
}
