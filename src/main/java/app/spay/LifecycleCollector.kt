/*
 * Collects the flow into the profile binding via WrappedCollector, restarting collection each time
 * the fragment's lifecycle reaches the given state.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun LifecycleCollector(
    fragment: UserProfileFragment,
    state: Lifecycle.State,
    flow: Flow<Any?>,
    listener: ProfileBinding
) {
    val wrappedCollector = WrappedCollector(flow, listener)
    fragment.repeatOnLifecycle(state, wrappedCollector)
}
