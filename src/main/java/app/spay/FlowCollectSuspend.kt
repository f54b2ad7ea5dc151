package app.spay

import kotlinx.coroutines.flow.Flow

/** Collects [flow] into a collector bound to [target]. */
internal class FlowCollectSuspend(private val flow: Flow<*>, private val target: EventTarget) {
    /**
     * Suspends until the flow completes, handing each value to a collector bound to target.
     */
    suspend operator fun invoke() = flow.collect(androidx.compose.foundation.text.input.internal.a_2(target, 15))
}
