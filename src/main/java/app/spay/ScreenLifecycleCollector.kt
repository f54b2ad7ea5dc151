/*
 * Collects a flow only while the fragment is at least in the given lifecycle state, passing each
 * non-null value to the holder's custom callback.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class ScreenLifecycleCollector(
    private val activity: SmsOtpFragment,
    private val lifecycleState: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val callback: BnplViewModelHolder
) {

    suspend fun run() {
        activity.repeatOnLifecycle(lifecycleState) {
            flow.collect { result ->
                if(result != null) {
                    callback.customCallback(result)
                }
            }
        }
    }
}
