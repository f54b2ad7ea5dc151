/*
 * Continuation for the suspending CallStateTracker.throttledUpdate, in the shape Kotlin uses for
 * suspend state machines: the fields carry values across suspension points and label selects where
 * execution resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class MutexLockContinuation2(
    private val host: CallStateTracker,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    @JvmField
    var source: CallStateTracker? = null

    @JvmField
    var state: SessionState? = null

    @JvmField
    var mutex: Mutex? = null

    @JvmField
    var locked: Boolean = false

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Keeps the value or failure delivered on resumption for throttledUpdate to read.
        this.result = result
        // The sign bit marks this call as a resumption, so throttledUpdate can recognise and reuse
        // this continuation when it is passed back in.
        label = label or Int.MIN_VALUE
        return host.throttledUpdate(false, this)
    }
}
