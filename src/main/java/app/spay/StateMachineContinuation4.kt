/*
 * Continuation that keeps the state of a suspended StateMachine.load call across suspension. On
 * resume it stores the result and sets the highest bit of stateFlags, so load can tell a
 * resumption from a fresh call. It then re-enters owner.load(false, this) with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class StateMachineContinuation4(
    private val owner: StateMachine,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var stateFlags: Int = 0
    var result: Any? = null
    var source: StateMachine? = null
    var loadedRef: Ref.ObjectRef<Any?>? = null
    var pendingRef: Ref.ObjectRef<Any?>? = null
    var resultRef: Ref.ObjectRef<Any?>? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        stateFlags = stateFlags or Integer.MIN_VALUE
        return owner.load(false, this)
    }
}
