/*
 * Maps each order screen response to a card count, emitting SEVERAL_CARDS only when
 * moreThanOneCard is true; null or false gives ONE_CARD.
 */
package app.spay

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.OrderScreenDataResponse

class CardCountMapper(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val v = value as OrderScreenDataResponse?
        downstream.emit(
            value = if (v?.moreThanOneCard == true) CardCount.SEVERAL_CARDS else CardCount.ONE_CARD
        )
    }
}
