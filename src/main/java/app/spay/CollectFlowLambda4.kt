/*
 * Runs a suspendable block that collects flow into a FlowStateCollector built from contract and
 * callback, driven by the label state machine. invoke makes a fresh copy through create with the
 * given continuation and starts it with a success Unit result. At label 0 collection starts, and
 * if collect suspends the block returns COROUTINE_SUSPENDED; the later resume lands at label 1,
 * where only a failure is rethrown before Unit completes the block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import base.Failures

/**
 * Collects [flow] into a [FlowStateCollector] built from [contract] and [callback].
 */
class CollectFlowLambda4(
    @JvmField val flow: kotlinx.coroutines.flow.t0_2,
    completion: Continuation<Any?>?,
    @JvmField val callback: StateCallback,
    @JvmField val contract: StateContract
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Machine state: 0 before collection starts, 1 once collect has been called and may resume.
     */
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineResult = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val collector = FlowStateCollector(contract, callback, 1)
                // Set before collect so that a resume after suspension takes branch 1 instead of
                // starting a second collection.
                label = 1
                if (flow.collect(collector, this) == coroutineResult) {
                    return coroutineResult
                }
            }

            1 -> result.throwOnFailure()
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        @Suppress("UNCHECKED_CAST")
        CollectFlowLambda4(flow, completion as Continuation<Any?>, callback, contract)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as CollectFlowLambda4).invokeSuspend(Result.success(Unit))
}
