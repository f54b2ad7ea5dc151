/*
 * Continuation for TaskRegistry.removeMissing. On resumption it stores the incoming result, flags
 * the resume by setting the sign bit of resumeMask, and calls removeMissing again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetryContinuation2(
    @JvmField val target: TaskRegistry,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField var handler: TaskRegistry? = null
    @JvmField var buffer: List<*>? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var resumeMask: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in MIN_VALUE sets only the sign bit and leaves the lower bits of resumeMask
        // unchanged.
        this.resumeMask = this.resumeMask or Int.Companion.MIN_VALUE
        return target.removeMissing(null, this)
    }
}
