/*
 * Builds the order screen's data flow and starts collecting it without waiting for the result. A
 * BNPL plan flow from the presenter takes priority. Failing that, a Spasibo bonuses flow is used,
 * and only when the current strategy is PayWithBonuses and a bonuses request body exists.
 * Otherwise the flow is built from inputFlow alone. The chosen flow is wrapped in
 * OrderFlowTransform, and that work runs on inputScope. It is then handed to OrderOutcomeHandler
 * and launched in the caller's scope.
 */
package app.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.internal.k_2
import kotlinx.coroutines.flow.j0_2
import kotlinx.coroutines.flow.launchIn
import spay.sdk.domain.model.PayStrategy

class BonusesFlowLambda(
    val request: OrderScreenInteractorParams,
    val repository: OrderScreenPresenter,
    val inputFlow: Flow<Any?>,
    val inputScope: CoroutineDispatcher
) {
    suspend operator fun invoke(scope: CoroutineScope): OrderScreenInteractorParams {
        val merchantAuthorizationData = request.authorization
        val bnplRequest = request.paymentPlanBnplRequestBody
        val bnplFlow = repository.fetchBnplPlan(merchantAuthorizationData, bnplRequest)
        val spasiboRequest = request.spasiboBonusesRequestBody

        // Bonuses are only requested when paying with bonuses and a request body is present
        val bonusFlow = if (
            (repository.toolsFetcher as PaymentScreenViewModel).payStrategyStore.strategyFlow.value == PayStrategy.PayWithBonuses &&
            spasiboRequest != null
        ) {
            j0_2(
                BonusesFlowCollector(
                    repository.view,
                    SpasiboBonusesRequestParams(request.authorization, spasiboRequest),
                    Dispatchers.IO
                )
            )
        } else {
            null
        }

        // The order of the branches is the precedence: a non-null BNPL flow wins even when a
        // bonuses flow was also built.
        val resultFlow = when {
            bnplFlow != null -> k_2(
                bnplFlow,
                inputFlow,
                OrderOutcomeBuilder(3)
            )
            bonusFlow != null -> k_2(
                bonusFlow,
                inputFlow,
                OrderOutcomeCombiner(3)
            )
            else -> kotlinx.coroutines.flow.internal.h_2(
                OrderOutcomeEmitter(3),
                inputFlow,
                kotlin.coroutines.EmptyCoroutineContext,
                -2,
                kotlinx.coroutines.channels.BufferOverflow.SUSPEND
            )
        }
        // flowOn makes the upstream stages, including OrderFlowTransform, run on inputScope.
        val transformedFlow = OrderFlowTransform(resultFlow, repository, request, inputScope, 1).flowOn(inputScope)
        // launchIn starts collection as a separate coroutine in scope and returns immediately, so
        // invoke does not wait for any outcome.
        androidx.slidingpanelayout.widget.b_2(2, transformedFlow, OrderOutcomeHandler(repository)).launchIn(scope)
        // The same params object that was passed in is returned.
        return request
    }
}
