/*
 * Forwards each snapshot's key upstream; a null snapshot throws NullPointerException.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.flow.FlowCollector

class StringKeyFlow(
    val upstream: FlowCollector<String?>
) : FlowCollector<StateSnapshot?> {

    override suspend fun emit(value: StateSnapshot?) {
        upstream.emit(value!!.key)
    }
}
