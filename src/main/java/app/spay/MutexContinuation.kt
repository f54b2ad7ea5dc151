/*
 * Continuation for a suspending call that uses a mutex and a step label. When resumed it stores
 * the result, sets the sign bit of label to mark the resume, and re-enters owner.runLocked with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class MutexContinuation(
    val owner: Owner,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {
    var mutex: Mutex? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.runLocked(this)
    }
}
