/*
 * Returns a coroutine block that, while the first fragment is at least minActiveState, collects
 * the flow into the second fragment's onState. Collection stops when the fragment drops below that
 * state and starts again when it returns.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

fun <T> lifecycleCollectCoroutine2(
    lifecycleO: BnplAgreementFragment,
    minActiveState: Lifecycle.State,
    flow: Flow<T>,
    coroutine: BnplAgreementFragment
): suspend CoroutineScope.() -> Unit = {
    lifecycleO.repeatOnLifecycle(minActiveState) { flow.collect { coroutine.onState(it) } }
}
