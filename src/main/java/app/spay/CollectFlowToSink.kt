/*
 * Suspend lambda that runs one collection of flow with a BindingFlowCollector built from sink and
 * 5. It returns Unit once the flow completes, or rethrows the flow's failure. Each invoke call
 * builds its own instance, so its label begins at 0 regardless of earlier runs.
 */
package app.spay

import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import util.Errors

// Collects [flow] into a [BindingFlowCollector] for [sink]
class CollectFlowToSink(
    val flow: Flow<*>,
    continuation: Continuation<Any?>?,
    val sink: BaseBindingFragmentHolder,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CollectFlowToSink(flow, completion as Continuation<Any?>, sink)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, continuation: Any?): Any? =
        CollectFlowToSink(flow, continuation as Continuation<Any?>, sink).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.throwOnFailure()

                val flowCollector = BindingFlowCollector(sink, 5)

                // Advanced before collect: when collect returns COROUTINE_SUSPENDED, the later
                // resume must land in branch 1, not start a second collection.
                label = 1

                if (flow.collect(flowCollector, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }

            1 -> result.throwOnFailure()

            else -> {
                // Any label other than 0 or 1 means invokeSuspend ran without a prior invoke.
                Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        return Unit
    }
}
