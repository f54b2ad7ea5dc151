/*
 * Holds the suspended state of MutexGuardedCollector.emitGuarded between resumptions, keeping a
 * flag, a mutex, a LocationCollector, the last result and a step label; each resume re-enters
 * emitGuarded with false and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.Continuation

class CloseContinuation(
    private val owner: MutexGuardedCollector,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var flag: Boolean = false
    var mutex: kotlinx.coroutines.sync.Mutex? = null
    var state: LocationCollector? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit of label and keeps the lower step bits unchanged.
        label = label or Int.MIN_VALUE
        return owner.emitGuarded(false, this)
    }
}
