@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumes [EventLogger.handle] after a suspension; the sign bit of [label] marks a resumed call.
 */
class StateMachineContinuation2(
    @JvmField val owner: EventLogger,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField var savedOwner: EventLogger? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells handle this call is a resumption, so it restores its state from this
        // object instead of its null arguments.
        this.label = label or Int.MIN_VALUE
        return owner.handle(null, null, this)
    }
}
