/*
 * Feeds the state flow into a bonus view collector for the success layout. StateFlow collection
 * never completes, so collectBonus suspends until cancelled.
 */
package app.spay

import kotlinx.coroutines.flow.StateFlow

class FlowCollectorJob2(
    private val source: StateFlow<*>,
    private val binding: SpaySuccessPaymentLayoutBinding,
) {
    suspend fun collectBonus() {
        val collector = BonusViewCollector(binding, 0)

        source.collect(collector)
    }
}
