@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation4(
    private val worker: PaymentWorker,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var lastWorker: PaymentWorker? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the unboxed result value for the resumed call
        this.result = result.value
        // Marks the continuation as resumed
        this.label = Integer.MIN_VALUE or this.label
        return this.worker.execute(null, this)
    }
}
