/*
 * On resume, this continuation saves the Result object, flags resumeMask with Int.MIN_VALUE, and
 * calls owner.load with null and itself, returning what load returns.
 */
package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of [PaymentWorker.load]
class ContinuationWithResult(val owner: PaymentWorker, continuation: ContinuationImpl?) :
    ContinuationImpl(continuation) {

    var owner1: PaymentWorker? = null
    var result: Any? = null
    var resumeMask: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resumeMask = resumeMask or Int.MIN_VALUE
        return owner.load(null, this)
    }
}
