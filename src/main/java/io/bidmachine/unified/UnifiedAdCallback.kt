package io.bidmachine.unified

/**
 * What an ad tells the one that shows it; here, the engaged click with its context.
 */
interface UnifiedAdCallback {

    fun onEngagedClick(metadata: Map<String, Any>)
}
