/*
 * Carries a suspended SpayStateSource.readFrom call: the saved data, the raw result and the step
 * in label. Resuming sets the top bit of label and re-enters readFrom with null and this
 * continuation. A CorruptionException thrown by readFrom passes out through this method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import androidx.datastore.core.CorruptionException
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadFromContinuation(
    @JvmField val owner: SpayStateSource,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var data: Any? = null

    // raw result object, read back by the resumed call
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @Throws(CorruptionException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.readFrom(null, this)
    }
}
