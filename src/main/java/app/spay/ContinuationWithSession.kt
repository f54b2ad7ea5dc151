/*
 * Continuation that, when resumed, stores the Result, sets the top bit of resumeMask, and calls
 * owner.fetchTokens with two null arguments and itself, returning its result.
 */
package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of [ListOfCardsCollector.fetchTokens]
class ContinuationWithSession(
    val owner: ListOfCardsCollector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var owner1: ListOfCardsCollector? = null
    var session: PartsTokenSource? = null
    var scope: kotlinx.coroutines.w_2? = null
    var owner2: ListOfCardsCollector? = null
    var result: Any? = null
    var resumeMask: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The OR keeps any lower bits already in resumeMask; only the sign bit is added.
        resumeMask = resumeMask or Int.MIN_VALUE
        return owner.fetchTokens(null, null, this)
    }
}
