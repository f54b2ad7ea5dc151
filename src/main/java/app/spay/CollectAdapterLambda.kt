package app.spay

import androidx.compose.foundation.text.input.internal.a_2
import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow with a collector bound to the binding fragment.
 */
class CollectAdapterLambda(private val flow: Flow<Any?>, private val handler: TdsBindingFragment) { suspend operator fun invoke() { flow.collect(a_2(handler, 14)) } }
