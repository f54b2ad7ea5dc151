/*
 * Continuation for DataStoreSerializer.readFrom, which reads from an okio BufferedSource. On
 * resume it stores the result, sets the sign bit of label and calls readFrom again with a null
 * source; the source field holds a BufferedSource across suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okio.BufferedSource

internal class ReadFromContinuation2(
    val serializer: DataStoreSerializer,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var source: BufferedSource? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // readFrom is re-entered with this continuation.
        val readFrom = serializer::readFrom as (BufferedSource?, Continuation<Any?>) -> Any?
        return readFrom(null, this)
    }
}
