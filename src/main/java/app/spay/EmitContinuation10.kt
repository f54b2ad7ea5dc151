/*
 * Continuation for EventFlowCollector.emit. On resume it stores the incoming result, sets the sign
 * bit of label and calls emit again with a null value and itself. Because the sign bit is set with
 * or, the lower bits of label stay intact.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation10(
    val collector: EventFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // emit is re-entered with this continuation.
        val emit = collector::emit as (Any?, Continuation<Any?>) -> Any?
        return emit(null, this)
    }
}
