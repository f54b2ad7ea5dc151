/*
 * Suspend lambda that builds a SendMessageEvent from flow, a null value and collector. It then
 * hands label0, state and that event to p_2.k, and returns Unit once that call completes. A label
 * field splits the body into the first entry and the resume after p_2.k has suspended. invoke
 * starts a new instance through create each time.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import util.Errors

// Runs a [SendMessageEvent] for [flow] against the lifecycle of [label0] at [state]
class RepeatOnLifecycleRunner(
    val label0: HelperScreenFragment,
    val state: Lifecycle.State,
    val flow: Flow<*>,
    continuation: Continuation<Any?>?,
    val collector: HelperScreenFragment,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RepeatOnLifecycleRunner(label0, state, flow, completion as Continuation<Any?>, collector)

    /**
     * create copies label0, state, flow and collector, so the cast always holds; value is ignored.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? =
        (create(value, continuation as Continuation<*>) as RepeatOnLifecycleRunner).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.throwOnFailure()

                val flowCollector =
                    SendMessageEvent(flow, null, collector)

                // Updated before p_2.k so that resuming after a suspension takes branch 1 instead
                // of calling p_2.k a second time.
                label = 1

                if (androidx.lifecycle.p_2.k(
                        label0,
                        state,
                        flowCollector,
                        this,
                    ) === coroutine_suspended
                ) {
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
