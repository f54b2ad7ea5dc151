/*
 * Maps each emitted Preferences snapshot to the value stored under key. When the key is absent, it
 * passes null downstream.
 */
package app.spay

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceKeyFlow(
    private val upstream: FlowCollector<Any?>,
    private val key: Preferences.Key<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val data = (value as Preferences)[key]
        upstream.emit(data)
    }
}
