/*
 * Continuation that, when resumed, keeps the Result in resumeValue, sets the top bit of
 * resumeMask, and re-enters PairSource.process with owner passed explicitly, then null, then
 * itself.
 */
package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of [PairSource.process]
class ContinuationWithPair(val owner: PairSource, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {

    var first: PairSource? = null
    var second: Any? = null
    var third: PairSource? = null
    var resumeValue: Any? = null
    var resumeMask: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resumeValue = result
        resumeMask = resumeMask or Int.MIN_VALUE
        return PairSource.process(owner, null, this)
    }
}
