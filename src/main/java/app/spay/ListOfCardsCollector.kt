package app.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.zip

/**
 * Loads the list of cards for a [ListOfCardsRequestParams] and collects the result.
 */
internal class ListOfCardsCollector(
    val repository: PageRepository,
    val navigator: OutcomeSink,
    val cardsSource: ProgressState,
    val rawCards: SdkAuthUseCase,
    val errorMapper: SessionStore,
    val resultMapper: OutcomeSink2,
    val cardsHelper: CardsHelper
) : BaseCollector() {

    /**
     * params must be a ListOfCardsRequestParams, otherwise the cast throws.
     */
    override suspend fun invoke(params: Any?, dispatcher: CoroutineDispatcher) {
        loadCards(params as ListOfCardsRequestParams, dispatcher)
    }

    /**
     * @param params Request parameters for the list of cards.
     * @param dispatcher Dispatcher the combined flow runs on.
     */
    suspend fun loadCards(
        params: ListOfCardsRequestParams,
        dispatcher: CoroutineDispatcher
    ) {
        // With exactly one saved card, display the loading screen before processing
        val cards = (cardsSource as PaymentSession).savedCards()
        // A null or empty list, or more than one card, shows no loading screen here.
        if (cards != null && cards.size == 1) {
            (navigator as OutcomeSinkImpl).handleEvent(ShowLoadingScreen(FailureOutcome2()))
        }

        // Extract request body from params object
        val requestBody = params.requestBody
        // Without a request body nothing is fetched; an error is logged and OutcomeHolder is sent
        // instead.
        if (requestBody == null) {
            PaymentLogger.log("Unpredictable case", level = LogLevel.ERROR, event = "ELSE BRANCH ERROR")
            (navigator as OutcomeSinkImpl).handleEvent(OutcomeHolder)
            return
        }

        // Fetch the cards and pair them with the second flow's values
        val cardsFlow = flow(
            ListOfCardsFlowLambda(
                repository,
                ListOfCardsQuery(params.alias, requestBody),
                Dispatchers.IO
            )
        )
        // zip pairs values one to one and ends when either flow ends. flowOn moves both upstream
        // flows onto dispatcher, and the cards query is also handed Dispatchers.IO.
        flow(ListOfCardsFlowLambdaSecond(params, this))
            .zip(cardsFlow, CardsZipLambda(3))
            .flowOn(dispatcher)
            .collect(
                kotlinx.coroutines.flow.c0_2(
                    ListOfCardsCollectorLambda(this, params, dispatcher),
                    kotlinx.coroutines.flow.internal.s_2.c
                )
            )
    }
}
