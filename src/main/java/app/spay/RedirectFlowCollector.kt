package app.spay

import kotlinx.coroutines.flow.Flow
import spay.sdk.RedirectActivity

/**
 * Collects [flow] into a collector bound to the redirect [activity].
 *
 * @param flow The flow to collect.
 * @param activity The redirect activity that handles the collected values.
 */
internal suspend fun RedirectFlowCollector(
    flow: Flow<Any?>,
    activity: RedirectActivity
) {
    val redirectCollector = RedirectCollector(activity, 2)
    // Suspends until the flow completes or the calling coroutine is cancelled.
    flow.collect(redirectCollector)
}
