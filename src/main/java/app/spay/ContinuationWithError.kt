/*
 * Continuation that stores the Result it is resumed with, marks resumeMask, and calls
 * owner.reportError again, passing null for both leading arguments and itself as the continuation.
 */
package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl
import spay.sdk.api.MerchantError

// Continuation of [PairSource.reportError]
class ContinuationWithError(val owner: PairSource, continuation: ContinuationImpl?) :
    ContinuationImpl(continuation) {

    var first: PairSource? = null
    var second: PairSource? = null
    var key: CardsPart? = null
    var error: MerchantError? = null
    /**
     * Holds the Result object itself, not its unwrapped value.
     */
    var result: Any? = null
    var resumeMask: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resumeMask = resumeMask or Int.MIN_VALUE
        return owner.reportError(null, null, this)
    }
}
