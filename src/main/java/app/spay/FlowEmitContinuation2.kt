/*
 * Continuation for a suspended ProgressFlowCollector.emit call. On resume it stores the raw
 * result, sets the top bit of label and calls emit again, with null for the value and itself as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitContinuation2(
    @JvmField val owner: ProgressFlowCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    // raw result object, read back by the resumed call
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
