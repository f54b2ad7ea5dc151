/*
 * Carries the state of a suspended TaskRegistry.removeEntry call, keeping a registry, a
 * CallCapability key, the last result and the step label; each resume sets the top bit of label
 * and calls removeEntry with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import ru.fp.sdk.corext.global.CallCapability

class FlowContinuation(
    private val owner: TaskRegistry,
    completion: kotlin.coroutines.jvm.internal.ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var registry: TaskRegistry? = null
    var key: CallCapability? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.removeEntry(null, this)
    }
}
