package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

/** Block run for an undispatched collection: passes the collector on to the operator. */
internal fun <T> ChannelFlowOperator<T>.collectWithContextUndispatched(): suspend (FlowCollector<T>) -> Unit =
    { collector -> i(collector) }
