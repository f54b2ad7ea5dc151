@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes MappingFlowCollector2.emit after a suspension; the sign bit of label marks a resumed call.
class EmitContinuation8(
    @JvmField val owner: MappingFlowCollector2,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resumption, so emit reads its state from this object rather than
        // the null value.
        this.label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
