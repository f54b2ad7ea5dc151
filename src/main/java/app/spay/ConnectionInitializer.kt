/*
 * Adapts a collector of strings to accept CheckTdsBindingAlt values, forwarding only each value's
 * formUrl.
 */
package app.spay

import kotlinx.coroutines.flow.FlowCollector

class ConnectionInitializer(collector: FlowCollector<String>) : FlowCollector<CheckTdsBindingAlt> {

    private val downstream = collector

    override suspend fun emit(value: CheckTdsBindingAlt) = downstream.emit(value.formUrl)
}
