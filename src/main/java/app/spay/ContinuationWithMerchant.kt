/*
 * Continuation that, on resume, saves the Result, sets the sign bit of resumeMask via
 * Int.MIN_VALUE, and re-enters owner.execute with null and itself.
 */
package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of [ApiService.execute]
internal class ContinuationWithMerchant(
    val owner: ApiService,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var state: ApiService? = null
    var result: Any? = null
    var resumeMask: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resumeMask = resumeMask or Int.MIN_VALUE
        return owner.execute(null, this)
    }
}
