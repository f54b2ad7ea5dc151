/*
 * Suspend lambda whose single step hands owner, minState and a LifecycleCollectLambda built from
 * flow and sink to androidx.lifecycle.p_2.k, with label as a two-step state machine. The first
 * argument of invoke is passed to create and dropped there. Every call builds a fresh instance
 * that shares the four fields. Step 0 returns COROUTINE_SUSPENDED if that call suspends. Step 1
 * runs on resume and rethrows a failed result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import util.Errors

/**
 * Collects [flow] into [sink] while [owner] is at least in [minState].
 */
class LifecycleRepeatLambda2(
    @JvmField val owner: LifecycleHost,
    @JvmField val minState: Lifecycle.State,
    @JvmField val flow: kotlinx.coroutines.flow.t0_2,
    completion: Continuation<Any?>?,
    @JvmField val sink: LifecycleHost
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LifecycleRepeatLambda2(owner, minState, flow, completion as Continuation<Any?>, sink)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as LifecycleRepeatLambda2).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val owner = this.owner
                val minState = this.minState
                val block = LifecycleCollectLambda(flow, null, sink)
                // The step is set before the call so that resuming goes to step 1 instead of
                // making the call again.
                label = 1
                if (androidx.lifecycle.p_2.k(owner, minState, block, this) === suspended) {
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
