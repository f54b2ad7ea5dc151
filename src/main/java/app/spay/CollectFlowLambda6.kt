/*
 * Wraps the controller, request and dispatcher in one BonusesFlowCollector and hands that
 * collector to j0_2.
 */
package app.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.j0_2

suspend fun collectFlowLambda6(
    controller: BonusesController,
    request: GetSpasiboBonusesUseCaseRequestParams,
    dispatcher: CoroutineDispatcher
) {
    val collector = BonusesFlowCollector(controller, request, dispatcher)
    j0_2(collector)
}
