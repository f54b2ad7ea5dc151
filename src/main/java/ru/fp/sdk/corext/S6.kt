/*
 * Suspend lambda that collects ConnectivityMonitor's scope.updates flow into a FlowCollector2
 * built from the monitor and the value 4. It is a small state machine: label 0 starts the
 * collection and label 1 ends with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import failure.Failures
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class FlowCollectLambda3(
    val owner: ConnectivityMonitor,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FlowCollectLambda3(owner, completion as Continuation<Any?>)

    /**
     * Like create, invoke ignores p1, and each call starts a fresh instance with label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = FlowCollectLambda3(owner, p2 as Continuation<Any?>)
        .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                val wrapper = owner
                val flow = wrapper.scope.updates
                val collector = FlowCollector2(wrapper, 4)
                // label is set before collect, so a resume lands in branch 1.
                label = 1
                flow.collect(collector, this)
                // The return value of collect is not checked, so this step always reports
                // suspension and then completes through branch 1.
                return COROUTINE_SUSPENDED
            }

            1 -> return Unit
            else -> {
                // Reached only when label is neither 0 nor 1.
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
