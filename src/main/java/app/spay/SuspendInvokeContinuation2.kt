/*
 * Resumes owner.execute after a suspension: invokeSuspend keeps the delivered result, sets the top
 * bit of flags, and calls execute again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendInvokeContinuation2(
    val owner: ApiService,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var pending: ApiService? = null
    var result: Any? = null
    var flags = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        flags = flags or Int.MIN_VALUE
        return owner.execute(null, this)
    }
}
