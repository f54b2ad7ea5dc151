/*
 * Continuation for SessionRegistrar.sendEvent that keeps the registrar, a key string and a Mutex
 * across a suspension. Each resume stores the result, sets the sign bit of label and re-enters
 * sendEvent with a null second argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class StringMutexContinuation(val owner: SessionRegistrar, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var service: SessionRegistrar? = null
    var key: String? = null
    var lock: Mutex? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return SessionRegistrar.sendEvent(owner, null, this)
    }
}
