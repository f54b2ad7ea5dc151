/*
 * Resuming stores the Result in value, sets the sign bit of resumeMask, and re-enters emitter.emit
 * with a null argument and this continuation as the one to resume.
 */
package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of [EmittingCollector.emit]
class EmitContinuation4(val emitter: EmittingCollector, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {

    var value: Any? = null
    var resumeMask: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result
        resumeMask = resumeMask or Int.MIN_VALUE
        return emitter.emit(null, this)
    }
}
