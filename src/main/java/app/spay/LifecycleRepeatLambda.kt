/*
 * Runs a CollectOnLifecycleLambda over the flow each time the owner's lifecycle reaches the given
 * state, cancelling it when the lifecycle drops below that state, and suspends until the lifecycle
 * is destroyed.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleRepeatLambda(
  owner: SmsOtpFragment,
  state: Lifecycle.State,
  flow: Flow<Any?>,
  fragment: SmsOtpFragment,
) = owner.repeatOnLifecycle(state, CollectOnLifecycleLambda(flow, null, fragment))
