/*
 * Starts a RedirectFlowCollector for the flow and redirect activity each time the activity reaches
 * at least minState, and cancels it when the lifecycle falls below that state. run suspends until
 * the activity is destroyed.
 */
package app.spay

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import spay.sdk.RedirectActivity

class RepeatOnLifecycleLambda(
    private val activity: AppCompatActivity,
    private val minState: Lifecycle.State,
    private val flow: Flow<*>,
    private val redirectActivity: RedirectActivity,
) {
    suspend fun run() {
        activity.repeatOnLifecycle(minState, RedirectFlowCollector(flow, null, redirectActivity))
    }
}
