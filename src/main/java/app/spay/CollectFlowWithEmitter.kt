/*
 * Two-argument suspend lambda whose body collects flow with a BindingFlowCollector built from
 * emitter and 4, then returns Unit. invoke ignores its first argument and runs a fresh copy
 * holding the same flow and emitter, so each invoke call keeps its own label.
 */
package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import util.Errors

// Collects [flow] into a [BindingFlowCollector] for [emitter]
class CollectFlowWithEmitter(
    val flow: kotlinx.coroutines.flow.t0_2<*>,
    continuation: Continuation<Any?>?,
    val emitter: BaseBindingFragmentHolder,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CollectFlowWithEmitter(flow, completion as Continuation<Any?>, emitter)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, continuation: Any?): Any? =
        CollectFlowWithEmitter(flow, continuation as Continuation<Any?>, emitter).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.throwOnFailure()

                val flowCollector = BindingFlowCollector(emitter, 4)

                // Set to 1 before collect, so a resume that follows a suspended collect takes
                // branch 1 and only checks for failure.
                label = 1

                if (flow.collect(flowCollector, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }

            // On the second entry, a failure from collect is rethrown here; on success the method
            // returns Unit.
            1 -> result.throwOnFailure()

            else -> {
                Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        return Unit
    }
}
