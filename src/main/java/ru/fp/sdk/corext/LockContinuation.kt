/*
 * Stores the suspended state of CallStateTracker.refresh, namely a tracker, a mutex, the last
 * result and the step label; a resume sets the top bit of label and re-enters refresh with the
 * owner and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

class LockContinuation(
    private val owner: CallStateTracker,
    completion: kotlin.coroutines.jvm.internal.ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var tracker: CallStateTracker? = null
    var mutex: kotlinx.coroutines.sync.Mutex? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return CallStateTracker.refresh(owner, this)
    }
}
