/*
 * Continuation for PipelineStage.runLocked that keeps the held value and Mutex across a
 * suspension. On each resume it stores the result, sets the sign bit of label while keeping its
 * low bits, and calls runLocked again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class MutexLockContinuation(val owner: PipelineStage, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var value: Any? = null
    var lock: Mutex? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.runLocked(this)
    }
}
