/*
 * Passes the state of each emitted Outcome downstream. Any value that is not an Outcome makes the
 * cast fail.
 */
package app.spay

import kotlinx.coroutines.flow.FlowCollector

public class ValueMappingFlow(
    private val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val data = (value as Outcome).state
        upstream.emit(data)
    }
}
