/*
 * Continuation for DataSyncer.processItems that holds the syncer, the item list, a Mutex, the
 * current key, an iterator, a map and an ActivityEvent entry so they survive a suspension. Each
 * resume stores the result, sets the sign bit of label and re-enters processItems with a null
 * second argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MapMutexContinuation(
    val owner: DataSyncer,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var store: DataSyncer? = null
    var items: List<*>? = null
    var lock: Mutex? = null
    var key: Any? = null
    var iterator: Iterator<*>? = null
    var map: Map<*, *>? = null
    var entry: ActivityEvent? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return DataSyncer.processItems(owner, null, this)
    }
}
