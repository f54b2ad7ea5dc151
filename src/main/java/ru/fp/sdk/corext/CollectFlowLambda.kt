/*
 * Suspend lambda that collects flow into a ModelSyncCollector wrapping collector, with 0 as its
 * second argument, and finishes with Unit. invoke builds a fresh copy through create and runs it
 * from label 0, so each call keeps its own step; label 0 starts the collection and label 1 is the
 * state after a suspended collect resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import fingerprint.collect.PipelineFunctions

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

class CollectFlowLambda(
    private val flow: FlowTransformer,
    private val collector: ContentSync,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<*>, Any?> {
    var label: Int = 0

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Any?> {
        return CollectFlowLambda(flow, collector, p2 as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<*>): Any? {
        return (create(p1, p2) as ru.fp.sdk.corext.CollectFlowLambda)
            .invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val COROUTINE_SUSPENDEDVar = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                // label is set to 1 before collect, so a later resume lands in the finished branch
                // and does not start a second collection.
                this.label = 1
                if (flow.collect(
                        ModelSyncCollector(collector, 0),
                        this
                    ) === COROUTINE_SUSPENDEDVar
                ) {
                    return COROUTINE_SUSPENDEDVar
                }
            }

            // Resumed after collect suspended; the result is not inspected and the lambda falls
            // through to return Unit.
            1 -> {}
            else -> {
                // Any other label means the lambda was resumed without having been started.
                PipelineFunctions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return kotlin.Unit
    }
}
