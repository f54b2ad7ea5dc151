/*
 * Continuation for SecretStore.load that keeps the store, a Serializable key and an application
 * Context across a suspension. Each resume stores the result, sets the sign bit of label and calls
 * load again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import android.content.Context
import java.io.Serializable
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextContinuation(
    val owner: SecretStore,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var source: SecretStore? = null
    var key: Serializable? = null
    var appContext: Context? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.load(this)
    }
}
