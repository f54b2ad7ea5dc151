/*
 * A two-argument suspend lambda that collects flow into a new SeveralCardsMapper built from
 * collector and 0, and returns Unit when the collection ends. Both invoke and create build a fresh
 * instance from the stored flow and collector, ignore the first argument, and start that instance
 * at label 0.
 */
package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import util.Errors

class CollectFlowSuspend(
    val flow: kotlinx.coroutines.flow.t0_2<*>,
    continuation: Continuation<Any?>?,
    val collector: FlowCollectorHolder,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CollectFlowSuspend(flow, completion as Continuation<Any?>, collector)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, continuation: Any?): Any? =
        CollectFlowSuspend(flow, continuation as Continuation<Any?>, collector).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.throwOnFailure()

                val flowCollector = SeveralCardsMapper(collector, 0)

                // Set before collect so that, if collect suspends, resuming this continuation
                // enters branch 1 instead of collecting again.
                label = 1

                if (flow.collect(flowCollector, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }

            // This branch runs on resume after a suspension: it rethrows a failed collect, and
            // otherwise falls through to return Unit.
            1 -> result.throwOnFailure()

            else -> {
                Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        return Unit
    }
}
