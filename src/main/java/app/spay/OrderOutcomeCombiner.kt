/*
 * Packs the cards and BNPL results into an OrderScreenOutcome, leaving its second argument null.
 */
package app.spay

import spay.sdk.domain.model.OrderScreenOutcome

class OrderOutcomeCombiner {
    suspend fun combine(listCardsResult: BasePayState, bnplResult: BasePayState): OrderScreenOutcome {
        return OrderScreenOutcome(listCardsResult, null, bnplResult)
    }
}
