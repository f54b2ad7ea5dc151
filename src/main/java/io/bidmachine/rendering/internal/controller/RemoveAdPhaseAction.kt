/*
 * Marks the phase controller detached and logs it, then removes it from the manager's
 * phaseControllers and has the manager destroy it; the cast requires the controller to be an
 * AdController.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.DebugLog

class RemoveAdPhaseAction(
    private val phaseController: AdPhaseController,
    private val manager: AdManager,
) : () -> Unit {

    override fun invoke() {
        (phaseController as AdController).isDetached = true
        DebugLog.log(manager.tag, "removeAndDestroyAdPhaseController (%s)", false, phaseController)
        with(manager) {
            phaseControllers.remove(phaseController)
            destroyAdPhaseController(phaseController)
        }
    }
}
