/*
 * Continuation for EventUploader.sendBatch that keeps the source, a key string, a flag and an
 * index across a suspension. Each resume stores the result, sets the sign bit of label and calls
 * sendBatch(null, false, this).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StringFlagContinuation(val owner: EventUploader, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var source: EventUploader? = null
    var key: String? = null
    var flag = false
    var index = 0
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.sendBatch(null, false, this)
    }
}
