/*
 * Suspending wrapper that builds a new RepeatAction from its stored flow, action and context on
 * each call.
 */
package app.spay

import android.content.Context
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow

/** Runs a [RepeatAction] over [flow] through `androidx.lifecycle.p_2.k` for [minState]. */
internal class LifecycleRepeatJob(private val owner: CardSelectionFragment, private val minState: Lifecycle.State, private val flow: Flow<*>, private val action: CollectAction, private val context: Context) {
    suspend operator fun invoke() {
        // The RepeatAction's second argument is always passed as null.
        androidx.lifecycle.p_2.k(owner, minState, RepeatAction(flow, null, action, context))
    }
}
