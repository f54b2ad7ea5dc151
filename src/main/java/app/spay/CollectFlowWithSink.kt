/*
 * Suspend lambda that collects flow into a PayStateCollector built from sink and 2, finishing with
 * Unit. label holds two states: 0 starts the collect, and 1 handles the resume after the collect
 * suspended. invoke always runs a new instance, so it starts at 0.
 */
package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import util.Errors

class CollectFlowWithSink(
    val flow: kotlinx.coroutines.flow.t0_2<*>,
    continuation: Continuation<Any?>?,
    val sink: CardSelectionFragment,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CollectFlowWithSink(flow, completion as Continuation<Any?>, sink)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, continuation: Any?): Any? =
        CollectFlowWithSink(flow, continuation as Continuation<Any?>, sink).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.throwOnFailure()

                val flowCollector = PayStateCollector(sink, 2)

                // Changing label before the call matters: a suspended collect resumes
                // invokeSuspend, which must skip the collect the second time.
                label = 1

                if (flow.collect(flowCollector, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }

            1 -> result.throwOnFailure()

            else -> {
                Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        return Unit
    }
}
