/*
 * Continuation for PendingEventBuffer.flush that keeps a Mutex and the buffer across a suspension.
 * Each resume stores the result, sets the sign bit of label and calls flush again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class MutexContinuation3(val holder: PendingEventBuffer, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var lock: Mutex? = null
    var result: Any? = null
    var owner: PendingEventBuffer? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return holder.flush(this)
    }
}
