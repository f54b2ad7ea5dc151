/*
 * Suspend lambda that collects flow with a collector built from sink, using label as a two-step
 * state machine. The first argument of invoke and create is ignored. Each call makes a fresh
 * instance that shares flow and sink and starts it at step 0, which begins collecting and returns
 * COROUTINE_SUSPENDED if collection suspends. Step 1 runs when collection finishes and rethrows
 * any failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import util.Errors

class FlowCollectLambda2(
    @JvmField val flow: kotlinx.coroutines.flow.h_2,
    completion: Continuation<Any?>?,
    @JvmField val sink: ValueSink,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FlowCollectLambda2(flow, completion as Continuation<Any?>, sink)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        FlowCollectLambda2(flow, p2 as Continuation<Any?>?, sink).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val flow = this.flow
                val collector = androidx.compose.foundation.text.input.internal.a_2(sink, 16)
                // The step is set before collect so that a resume enters step 1.
                label = 1
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
            }

            1 -> result.getOrThrow()

            else -> {
                Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
