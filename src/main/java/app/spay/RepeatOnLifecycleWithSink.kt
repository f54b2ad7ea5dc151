/*
 * Suspend lambda that wraps flow, null and sink in an AddCardEvent and passes label0, state and
 * that event to p_2.k, finishing with Unit. Label 0 marks the first entry and label 1 the resume
 * after p_2.k has suspended; any other value reaches throwIllegalState. invoke always runs a new
 * copy made by create and ignores value.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import util.Errors

class RepeatOnLifecycleWithSink(
    val label0: CardListFragment,
    val state: Lifecycle.State,
    val flow: Flow<*>,
    continuation: Continuation<Any?>?,
    val sink: CardListFragment,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RepeatOnLifecycleWithSink(label0, state, flow, completion as Continuation<Any?>, sink)

    override fun invoke(value: Any?, continuation: Any?): Any? =
        (create(value, continuation as Continuation<*>) as RepeatOnLifecycleWithSink).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.throwOnFailure()

                val flowCollector =
                    AddCardEvent(flow, null, sink)

                // Set first, because once p_2.k returns COROUTINE_SUSPENDED, the next
                // invokeSuspend call must only check the result.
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

            // A failure raised while suspended in p_2.k is rethrown here.
            1 -> result.throwOnFailure()

            else -> {
                Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        return Unit
    }
}
