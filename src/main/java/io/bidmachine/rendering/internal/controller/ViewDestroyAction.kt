/*
 * Marks the optional phase controller detached and destroys the manager's ad view if its reference
 * is still set; the optional onFinish runs in finally, so it fires even after an exception.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.ad.view.AdView

class ViewDestroyAction(
    private val manager: AdManager,
    private val phaseController: AdPhaseController?,
    private val onFinish: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        try {
            phaseController?.apply {
                (this as AdController).isDetached = true
            }
            (manager.adViewListener
                .adViewRef
                .get() as AdView?)
                ?.let { AdView.destroy(it) }
        } finally {
            onFinish?.invoke()
        }
    }
}
