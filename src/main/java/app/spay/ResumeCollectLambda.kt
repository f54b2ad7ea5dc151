package app.spay

import kotlinx.coroutines.flow.j0_2
import kotlinx.coroutines.w_2

/**
 * Adapter, request params and collector go to the flow block unchanged.
 */
internal suspend fun SpayAdapter.resumeCollect(
    flow: ListOfCardsRequestParams,
    collector: w_2
) {
    // Only builds the cards flow; nothing collects it here.
    j0_2(CardsFlowBlock(this, flow, collector, null))
}
