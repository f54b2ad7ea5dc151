/*
 * Runs when the user cancels the BNPL parts view. It logs a cancel touch metric through the view
 * model's data source, then sends SuccessState to the owner's navigator. create and invoke each
 * build a new instance bound to the same owner, and invoke runs it at once with a success result,
 * so the whole body finishes in one call without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

internal class BnplCancelLambda(
    private val owner: BnplViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(
    2,
    completion
), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BnplCancelLambda(owner, completion as Continuation<Any?>) as Continuation<Unit>
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return BnplCancelLambda(owner, p2 as Continuation<Any?>).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume result is rethrown before any step runs.
        result.throwOnFailure()
        val viewModel: BaseErrorViewModel = owner
        val event = MetricEvent(BnplAnalyticsAction.TOUCH_CANCEL, EventSource.BNPL_PARTS_VIEW, EventCategory.TOUCH)
        viewModel.dataSource.logEvent(event)
        (owner.resourceProvider as PaymentScreenViewModel).payStrategyFlow.current.value
        val navigator: OutcomeSink = owner.navigator
        (navigator as BackAction).navigate(SuccessState)
        return Unit
    }
}
