/*
 * Keeps the state of a suspended SessionRefresher.refreshIfStale call: the refresher, a RecordKey
 * sender, a SessionState, a mutex, the last result and the step label. On resume it sets the top
 * bit of label and calls refreshIfStale again with the owner and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LockStateContinuation(
    private val owner: SessionRefresher,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var refresher: SessionRefresher? = null
    var sender: RecordKey? = null
    var state: SessionState? = null
    var mutex: kotlinx.coroutines.sync.Mutex? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return SessionRefresher.refreshIfStale(owner, this)
    }
}
