/*
 * Ties collection of the flow to the SmsOtpFragment lifecycle. Each time the lifecycle reaches
 * minState, a new ContextFlowLambda starts with authData and context. That block is cancelled
 * whenever the state falls below minState.
 */
package app.spay

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class LifecycleStateLauncher(private val owner: SmsOtpFragment, private val minState: Lifecycle.State, private val flow: Flow<Any?>, private val authData: BnplViewModelHolder, private val context: Context) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val target = ContextFlowLambda(flow, null, authData, context)
		// repeatOnLifecycle returns only once the lifecycle is destroyed, so this coroutine stays
		// suspended until then.
		owner.repeatOnLifecycle(minState, target)
	}
}
