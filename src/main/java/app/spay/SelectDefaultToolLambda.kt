package app.spay

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody.PaymentToolInfo.Tool

class SelectDefaultToolLambda(private val viewModel: BnplViewModel, private val policy: PageRepository) :
    suspend (ListOfCardsResponseBody) -> Tool? {

    override suspend fun invoke(body: ListOfCardsResponseBody): Tool? {
        // Keep the current selection if there is one
        val currentSelection = (viewModel.interactor as ViewStateStore).state.value.selectedCard

        // Otherwise take a priority card covering the first payment, then any card covering it, then the first card
        val targetCard = currentSelection ?: run {
            // Candidates come from the cards flow, not from body. A null value or list leaves the
            // result null.
            val cards = viewModel.cardsFlow.value?.paymentToolInfo?.toolList

            cards?.firstOrNull { card ->
                val limit = card.amountData?.amount ?: 0L
                card.priorityCard && limit >= (policy as PaymentRepositoryImpl).getFirstPaymentAmount()
            } ?: cards?.firstOrNull { card ->

                val limit = card.amountData?.amount ?: 0L
                limit >= (policy as PaymentRepositoryImpl).getFirstPaymentAmount()
            } ?: cards?.firstOrNull()
        }

        // Store the chosen card in the state
        if (targetCard != null) {
            val stateFlow = (viewModel.interactor as ViewStateStore).stateFlow
            stateFlow.value = stateFlow.value.copy(selectedCard = targetCard)
        }

        return targetCard
    }
}
