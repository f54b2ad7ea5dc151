package app.spay

import kotlinx.coroutines.flow.Flow
import spay.sdk.RedirectActivity

/**
 * Collects the flow with a collector bound to the RedirectActivity.
 */
class CollectActivityLambda(private val flow: Flow<Any?>, private val activity: RedirectActivity) { suspend operator fun invoke() { flow.collect(RedirectCollector(activity, 1)) } }
