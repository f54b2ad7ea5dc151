/*
 * Keeps the step label and last result for a suspended SuspendFlowCollector.emit call; on resume
 * it sets the top bit of label and calls emit again with a null value and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.Continuation

/**
 * Continuation for [SuspendFlowCollector.emit].
 */
class EmitContinuation3(
    private val collector: SuspendFlowCollector,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
