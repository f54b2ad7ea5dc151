/*
 * Continuation for PayloadSender.sendPayload that keeps the sender, an ItemSource and two strings
 * across a suspension. Each resume stores the result, sets the sign bit of label and calls
 * sendPayload(null, null, null, this).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.jvm.internal.ContinuationImpl

class TripleStringContinuation(val owner: PayloadSender, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var service: PayloadSender? = null
    var data: ItemSource? = null
    var first: String? = null
    var second: String? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.sendPayload(null, null, null, this)
    }
}
