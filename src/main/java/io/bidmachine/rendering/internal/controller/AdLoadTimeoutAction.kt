/*
 * Timeout callback: if the manager's ad view reference still holds a view, it fails that view with
 * a load-timeout error and destroys it, and then it invokes onTimeout.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.util.ErrorMessage

class AdLoadTimeoutAction(
    private val manager: AdManager,
    private val onTimeout: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        (manager.adViewListener
            .adViewRef
            .get() as AdView?)
            ?.run {
                fail(ErrorMessage("Ad loading timeout after display"))
                AdView.destroy(this)
            }
        onTimeout()
    }
}
