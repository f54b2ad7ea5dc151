/*
 * Loads order-screen data and turns the combined results into view state. collectToolsFlow picks a
 * cards or payment-accounts flow from the toolType of the current PayStrategy and hands it, with
 * params and dispatcher, to BonusesFlowLambda inside a coroutineScope. fetchBnplPlan gives a plan
 * flow only for the four-part and six-part methods. reduceOutcome maps an OrderScreenOutcome to a
 * copy of stateStore's current state, pushing data to the view model and calling
 * selectPriorityTool on success. selectPriorityTool sets a default card once. Both methods read
 * the same payStrategyFlow and stateStore.
 */
package app.spay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.w_2
import spay.sdk.api.SPaymentTool
import spay.sdk.domain.model.BnplMethod
import spay.sdk.domain.model.OrderScreenOutcome
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class OrderScreenPresenter(
    val scope: SpayAdapter,
    val cardsRepository: SessionState,
    val bnplRepository: BnplRepository,
    val resultMapper: BonusesController,
    val view: PageRepository,
    val stateStore: SpayStateSource,
    val toolsFetcher: ToolsFetcher,
    val navigator: PaymentState
) {
    /**
     * The casts need view to be a PaymentScreenViewModel and its strategy a PayStrategy, or a
     * ClassCastException is thrown. Both branches send the same authorization and request body on
     * Dispatchers.IO.
     */
    suspend fun collectToolsFlow(params: OrderScreenInteractorParams, dispatcher: w_2) {
        val strategy = (view as PaymentScreenViewModel).payStrategyFlow.stateFlow.value
        val toolType = (strategy as PayStrategy).toolType

        val cardsFlow: Flow<*> = if (toolType == SPaymentTool.PAYMENT_ACCOUNTS) {
            flow(
                ListOfPaymentAccountsFlow(
                    cardsRepository,
                    ListOfCardsRequestParams(params.authorization, params.listOfCardsRequestBody),
                    Dispatchers.IO,
                    null
                )
            )
        } else if (toolType == SPaymentTool.CARDS) {
            flow(
                ListOfCardsFlow(
                    scope,
                    ListOfCardsRequestParams(params.authorization, params.listOfCardsRequestBody),
                    Dispatchers.IO,
                    null
                )
            )
        } else {
            // Any other toolType fails here, before any request is built.
            throw NoWhenBranchMatchedException()
        }

        // coroutineScope suspends until BonusesFlowLambda and every child it starts have finished,
        // and a failure in them propagates out of this call.
        coroutineScope(BonusesFlowLambda(params, this, cardsFlow, dispatcher, null))
    }

    /**
     * A null result means no BNPL request. `as? BnplMethod` turns a non-BNPL strategy into null,
     * and null fails both `!is` checks.
     */
    suspend fun fetchBnplPlan(authorization: String, body: PaymentBnplPlanRequestBody?): Flow<*>? {
        val method = (view as PaymentScreenViewModel).payStrategyFlow.stateFlow.value as? BnplMethod
        if (method !is BnplMethod.SixPartPayment && method !is BnplMethod.FourPartPayment) {
            return null
        }

        return if (body != null) {
            flow(BnplPlanFlow(bnplRepository, GetPaymentPlanBnplUseCaseRequestParams(authorization, body), null))
        } else {
            // With no request body, bnplRepository is not called and a BnplFallbackFlow is
            // returned instead.
            flow(BnplFallbackFlow(2, null))
        }
    }

    /**
     * The branches are tested in order and the first match wins. Each result copies
     * readOnlyState's current value and changes only state, and sometimes isError, so fields such
     * as selectedCard carry over.
     */
    fun reduceOutcome(
        params: OrderScreenInteractorParams,
        outcome: OrderScreenOutcome,
        dispatcher: w_2
    ): Outcome {
        // Cards plus Spasibo bonuses are checked before cards plus BNPL, so a bonuses result takes
        // precedence over a BNPL one.
        if (outcome.listCardsOutcome is ListOfCardsResult && outcome.spasiboOutcome is SpasiboBonusesResult) {
            val listRes = outcome.listCardsOutcome as ListOfCardsResult
            val bonusRes = outcome.spasiboOutcome as SpasiboBonusesResult
            val data = OrderScreenDataResponse(listRes.listOfCardsResponseBody, null, bonusRes.spasiboBonusesResponseBody)
            
            // The selected card is written to the store before the view model receives the new
            // data.
            selectPriorityTool(listRes)
            (view as PaymentScreenViewModel).updateOrderScreen(data)
            return (stateStore as ViewStateStore).readOnlyState.stateFlow.value.copy(state = CardsScreenState(DefaultCardsMode))
        }

        if (outcome.listCardsOutcome is ListOfCardsResult && outcome.bnplOutcome is BnplSuccess) {
            val listRes = outcome.listCardsOutcome as ListOfCardsResult
            val bnplRes = (outcome.bnplOutcome as BnplSuccess).response
            
            // If isBnplEnabled is false, the BNPL response is dropped and only the cards reach the
            // view.
            val data = if (bnplRes.isBnplEnabled) {
                val cards = listRes.listOfCardsResponseBody.paymentToolInfo.toolList
                val graphBnpl = bnplRes.graphBnpl
                // If the checker rejects the cards against the plan payments, the method returns
                // at once: no card is selected and the view model is not updated.
                if (!BnplToolsChecker.isValid(cards, graphBnpl?.payments)) {
                    return (stateStore as ViewStateStore).readOnlyState.stateFlow.value.copy(state = BnplUnavailableState, isError = true)
                }
                OrderScreenDataResponse(listRes.listOfCardsResponseBody, bnplRes, null)
            } else {
                OrderScreenDataResponse(listRes.listOfCardsResponseBody, null, null)
            }

            selectPriorityTool(listRes)
            val viewModel = view as PaymentScreenViewModel
            viewModel.updateOrderScreen(data)
            
            // Only PayWithPartsOnly leads to PartsOnlyState; every other strategy goes to the
            // cards screen.
            val nextState = if (viewModel.payStrategyFlow.stateFlow.value == PayStrategy.PayWithPartsOnly) {
                PartsOnlyState
            } else {
                CardsScreenState(DefaultCardsMode)
            }
            return (stateStore as ViewStateStore).readOnlyState.stateFlow.value.copy(state = nextState)
        }

        // Loading is checked only after both success pairs fail. The cards outcome itself then
        // becomes the state.
        if (outcome.isLoading) {
            return (stateStore as ViewStateStore).readOnlyState.stateFlow.value.copy(state = outcome.listCardsOutcome)
        }

        if (outcome.isNetworkError) {
            // The network-error state carries a block built from this presenter, params and
            // dispatcher.
            val noInternet = OutcomeRetryBlock(this, params, dispatcher, null)
            return (stateStore as ViewStateStore).readOnlyState.stateFlow.value.copy(
                state = NetworkErrorState(noInternet),
                isError = true
            )
        }

        // Cards succeeded but BNPL matched no branch above. The BNPL outcome is logged with code
        // UNKNOWN_BNPL_ERROR.
        if (outcome.listCardsOutcome is ListOfCardsResult) {
            Logger2.log("${outcome.bnplOutcome}", level = LogLevel.ERROR, errorCode = "UNKNOWN_BNPL_ERROR")
            
            val strategy = (view as PaymentScreenViewModel).payStrategyFlow.stateFlow.value
            // A parts-only strategy cannot fall back to cards alone, so it ends in BnplErrorState.
            if (strategy == PayStrategy.PayWithPartsOnly) {
                return (stateStore as ViewStateStore).readOnlyState.stateFlow.value.copy(state = BnplErrorState, isError = true)
            }
            
            val listRes = outcome.listCardsOutcome as ListOfCardsResult
            selectPriorityTool(listRes)
            (view as PaymentScreenViewModel).updateOrderScreen(OrderScreenDataResponse(listRes.listOfCardsResponseBody, null, null))
            
            val nextState = if ((view as PaymentScreenViewModel).payStrategyFlow.stateFlow.value == PayStrategy.PayWithPartsOnly) {
                PartsOnlyState
            } else {
                CardsScreenState(DefaultCardsMode)
            }
            return (stateStore as ViewStateStore).readOnlyState.stateFlow.value.copy(state = nextState)
        }

        // Anything else is an error, with the cards outcome as the state.
        return (stateStore as ViewStateStore).readOnlyState.stateFlow.value.copy(state = outcome.listCardsOutcome, isError = true)
    }

    /**
     * Acts only when no card is selected yet and toolList is non-null and non-empty; otherwise the
     * store is left unchanged. It reads through readOnlyState but writes through stateFlow.
     */
    fun selectPriorityTool(cardsResult: ListOfCardsResult) {
        val stateFlow = stateStore as ViewStateStore
        val currentSelected = stateFlow.readOnlyState.stateFlow.value.selectedCard
        
        if (currentSelected == null) {
            val body = cardsResult.listOfCardsResponseBody
            val toolList = body.paymentToolInfo.toolList
            
            if (toolList != null && toolList.isNotEmpty()) {
                var selected: ListOfCardsResponseBody.PaymentToolInfo.Tool? = stateFlow.readOnlyState.stateFlow.value.selectedCard
                if (selected == null) {
                    // The priority card is taken only if it covers the order amount
                    val priorityCard = toolList.firstOrNull { it.priorityCard }?.let {
                        val cardAmount = it.amountData
                        val orderAmount = body.orderInfo.orderAmount
                        // A null card amount or a null order amount disqualifies the card. For
                        // example, a priority card of 500 against an order of 300 is chosen, but
                        // at 200 it is skipped.
                        if (cardAmount != null && orderAmount != null && cardAmount.amount >= orderAmount.amount) {
                            it
                        } else null
                    }
                    
                    if (priorityCard != null) {
                        selected = priorityCard
                    } else {
                        // Otherwise the first card covering the order amount, else the first card
                        selected = toolList.firstOrNull { 
                            val cardAmount = it.amountData
                            val orderAmount = body.orderInfo.orderAmount
                            cardAmount != null && orderAmount != null && cardAmount.amount >= orderAmount.amount
                        }
                        
                        if (selected == null) {
                            // No tool covers the amount, so the first tool is used.
                            selected = toolList[0]
                        }
                    }
                }
                
                val currentValue = stateFlow.stateFlow.value
                // copy keeps the other fields of the current value and replaces only selectedCard.
                stateFlow.stateFlow.value = currentValue.copy(selectedCard = selected)
            }
        }
    }
}
