/*
 * Suspends while collecting the flow into an f_2 collector built from 5, the listener and the
 * host.
 */
package app.spay

import androidx.compose.material.ripple.f_2
import kotlinx.coroutines.flow.t0_2

class FlowCollectLambda8(
    private val flow: t0_2<*>,
    private val listener: FlowEventListener,
    private val scope: FlowEventHost,
) {
    suspend operator fun invoke() {
        flow.collect(f_2(5, listener, scope))
    }
}
