/*
 * Suspends while collecting the ContextFlow into a collector built from the callback and the
 * Android context.
 */
package app.spay

import android.content.Context

private suspend fun contextCollectLambda(flow: ContextFlow, callback: CollectCallback, context: Context) {
    flow.collect(androidx.compose.material.ripple.f_2(7, callback, context))
}
