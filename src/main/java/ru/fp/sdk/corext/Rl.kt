/*
 * Continuation for PackageScanner.scan that keeps the item collection, its iterator and the
 * remaining items across a suspension. Each resume stores the result, sets the sign bit of label
 * and calls scan(null, this).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.jvm.internal.ContinuationImpl

class IteratorContinuation(val owner: PackageScanner, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var items: Collection<*>? = null
    var iterator: Iterator<*>? = null
    var remaining: Collection<*>? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.scan(null, this)
    }
}
