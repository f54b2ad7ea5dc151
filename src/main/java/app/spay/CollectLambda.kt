/*
 * Collects the flow with a collector built from 3, the marker and the target.
 */
package app.spay

import kotlinx.coroutines.flow.Flow

class CollectLambda(
    private val flow: Flow<Any?>,
    private val marker: MarkerInterface,
    private val target: StateTarget
) {
    suspend fun invokeSuspend() {
        flow.collect(androidx.compose.material.ripple.f_2(3, marker, target))
    }
}
