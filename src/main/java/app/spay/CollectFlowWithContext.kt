/*
 * Suspend lambda that collects flow into a TextFlowCollector2 made from handler, context and 1,
 * and returns Unit after the flow finishes. The label field splits invokeSuspend into two steps:
 * start collecting, then finish after a resume.
 */
package app.spay

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import util.Errors

class CollectFlowWithContext(
    val flow: Flow<*>,
    continuation: Continuation<Any?>?,
    val handler: BindingHandler,
    val context: Context,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CollectFlowWithContext(flow, completion as Continuation<Any?>, handler, context)

    /**
     * Goes through create, which passes the stored flow, handler and context to a new instance, so
     * the cast to CollectFlowWithContext always holds; value is ignored.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? =
        (create(value, continuation as Continuation<*>) as CollectFlowWithContext)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.throwOnFailure()

                val collector = TextFlowCollector2(handler, context, 1)

                // Must come before collect; otherwise a resume after suspension would collect flow
                // again.
                label = 1

                if (flow.collect(collector, this) === coroutine_suspended) {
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
