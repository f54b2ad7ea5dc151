/*
 * Coroutine state machine that collects the given flow into a ListenerCollector wrapping the
 * ProgressListener, returning Unit once collection ends. Label 0 starts collect with this object
 * as the continuation and hands back COROUTINE_SUSPENDED when collect suspends. Label 1 is the
 * resume after collection, which only rethrows a failed result. create and invoke build a new
 * instance with the same flow and listener; invoke also runs it immediately with a success result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fingerprint.collect.PipelineFunctions

internal class CollectStateLambda2(
    private val flow: kotlinx.coroutines.flow.t0_2,
    completion: Continuation<Any?>?,
    private val listener: ProgressListener
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    private var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CollectStateLambda2(flow, completion as Continuation<Any?>, listener) as Continuation<Unit>
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return CollectStateLambda2(flow, p2 as Continuation<Any?>, listener).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                val collector = ListenerCollector(listener, 0)
                // The label must change before collect is called, because a suspended collect
                // resumes this same object.
                this.label = 1
                // Flow.collect is invoked with this lambda as its continuation.
                val collect = Flow<Any?>::collect as (Flow<*>, FlowCollector<*>, Continuation<Any?>) -> Any?
                if (collect(flow, collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> result.throwOnFailure()
            else -> {
                // A label other than 0 or 1 means the coroutine was resumed without being started.
                PipelineFunctions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        return Unit
    }
}
