package io.bidmachine

import io.bidmachine.rendering.model.engagedclick.EngagedClickInfo
import io.bidmachine.unified.UnifiedAdCallback

/**
 * Reports engaged-click events to the [UnifiedAdCallback].
 *
 * Nothing is reported if serialization of the [EngagedClickInfo] fails.
 */
internal class EngagedClickTrackingObjectImpl(
    private val unifiedAdCallback: UnifiedAdCallback,
) {

    fun reportEngagedClick(engagedClickReport: EngagedClickInfo) {
        val contextValue = engagedClickReport.toContextValue() ?: return
        val metadata = mapOf("engaged_click_context" to contextValue)
        // The callback receives a one-entry map whose value is a protobuf Struct wrapped in a
        // Value.
        unifiedAdCallback.onEngagedClick(metadata)
    }
}
