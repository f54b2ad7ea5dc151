/*
 * Collects the flow through a FlowForwarder wrapping the agreement fragment, and suspends until
 * the flow completes.
 */
package app.spay

import kotlinx.coroutines.flow.Flow

suspend fun flowCollectLambda4(
    x: Flow<*>,
    collector: BnplAgreementFragment
) {
    x.collect(
        FlowForwarder(
            callback = collector,
            flowCoroutineScope = 1
        )
    )
}
