/*
 * Forwards each non-null value of a flow to the redirect activity's response handler, collecting
 * only while the activity is at least in the given lifecycle state.
 */
package app.spay

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import spay.sdk.RedirectActivity

class ActivityLifecycleCollector(
    private val activity: AppCompatActivity,
    private val lifecycleState: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val parseResponse: RedirectActivity
) {

    suspend fun run() {
        // Suspends until the activity is destroyed; collection restarts on each re-entry into the
        // state.
        activity.repeatOnLifecycle(lifecycleState) {
            flow.collect { result ->
                if(result != null) {
                    parseResponse.handleResponse(result)
                }
            }
        }
    }
}
