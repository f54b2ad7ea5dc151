/*
 * Carries a suspended ConfigSource.loadConfig call: the saved config, first and name values, the
 * raw result and the step in label. Resuming re-enters loadConfig with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConfigContinuation(
    @JvmField val owner: ConfigSource,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var config: ConfigSource? = null

    @JvmField
    var first: Any? = null

    @JvmField
    var name: String? = null

    // raw result object, read back by the resumed call
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit and keeps the step in the low bits, so step 1 becomes Int.MIN_VALUE +
        // 1.
        label = label or Int.MIN_VALUE
        return owner.loadConfig(null, null, this)
    }
}
