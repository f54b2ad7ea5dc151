/*
 * Collector that reads one key from each incoming Preferences snapshot and forwards its value, or
 * null when unset, downstream.
 */
package app.spay

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferencesMapCollector(
    val upstream: FlowCollector<Any?>,
    val store: Preferences.Key<*>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val mappedValue = (value as Preferences)[store]
        upstream.emit(mappedValue)
    }
}
