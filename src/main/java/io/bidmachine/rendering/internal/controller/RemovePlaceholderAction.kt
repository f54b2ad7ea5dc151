/*
 * Marks the placeholder's controller detached even when no ad view is left; only while the
 * manager's ad view reference still holds a view does it log and post a ViewCleanupAction for the
 * placeholder to the main thread.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.ad.view.ViewCleanupAction
import io.bidmachine.rendering.internal.DebugLog
import io.bidmachine.rendering.internal.view.AdPlaceholder
import io.bidmachine.util.MainThread

class RemovePlaceholderAction(
    private val placeholder: AdPlaceholder,
    private val manager: AdManager,
) : () -> Unit {

    override fun invoke() {
        placeholder.controller.isDetached = true
        (manager.adViewListener
            .adViewRef
            .get() as AdView?)
            ?.run {
                DebugLog.log(tag, "removePlaceholder (%s)", false, placeholder)
                MainThread.post(ViewCleanupAction(placeholder, 0))
            }
    }
}
