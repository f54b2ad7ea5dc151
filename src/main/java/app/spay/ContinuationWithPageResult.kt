/*
 * Resuming this continuation stores the Result in result and ORs Int.MIN_VALUE into resumeMask. It
 * then returns whatever owner.refresh yields when called with null and this continuation.
 */
package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of [PaymentWorker.refresh]
class ContinuationWithPageResult(val owner: PaymentWorker, continuation: ContinuationImpl?) :
    ContinuationImpl(continuation) {

    var owner1: PaymentWorker? = null
    var result: Any? = null
    var resumeMask: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resumeMask = resumeMask or Int.MIN_VALUE
        return owner.refresh(null, this)
    }
}
