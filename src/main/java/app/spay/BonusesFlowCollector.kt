/*
 * Emits a loading state, then loads Spasibo bonuses through the controller's event sink and emits
 * exactly one final state for the request.
 */
package app.spay

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

internal suspend fun BonusesFlowCollector(
    bonusesController: BonusesController,
    bonusesRequestHolder: BonusesRequestHolder,
    SpaySDK: kotlinx.coroutines.w_2,
    collector: FlowCollector<Any?>,
) {
    collector.emit(LoadingState(BonusesLoading()))
    val apiService = bonusesController.eventSink
    val bonusesResponse = (apiService as SpayApiRepository).getSpasiboBonuses(bonusesRequestHolder.requestBody)
    // Failure is the default, so every branch that does not set a result emits PaymentFailureState
    // after resetting the controller's bonuses.
    var result: BonusesState = PaymentFailureState
    when (bonusesResponse) {
        is ContentResponse.Failure -> {
            if (bonusesResponse.error == ErrorEntity.NoInternet) {
                // Without a connection the caller gets a retry action instead of a result
                result = FunctionHandler(BonusesRetryAction(bonusesController, bonusesRequestHolder, SpaySDK))
            } else {
                BonusesController.resetBonuses(bonusesController)
            }
        }
        is ContentResponse.Success -> {
            val data = bonusesResponse.data
            // A result counts only when loyalty info exists and maxPointsAmount is above zero, so
            // zero points is handled like missing data.
            if (data?.loyaltyAppInfo != null && data.loyaltyAppInfo.maxPointsAmount > 0) {
                result = SpasiboBonusesResult(data)
            } else {
                BonusesController.resetBonuses(bonusesController)
            }
        }
    }
    collector.emit(result)
}
