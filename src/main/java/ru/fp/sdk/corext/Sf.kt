/*
 * Zero-argument provider that builds a new SignalFlows from source.state on every call.
 */
package ru.fp.sdk.corext

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ProviderLambda(
    val source: AppComponent,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = SignalFlows(source.state)
}
