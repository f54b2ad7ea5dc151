/*
 * Destroys the phase controller, cast to AdController, and reports it to the manager through
 * finishDestroy; the optional onFinish runs in finally, so it fires even if a step throws.
 */
package io.bidmachine.rendering.internal.controller

class DestroyAdPhaseAction(
    private val manager: AdManager,
    private val phaseController: AdPhaseController,
    private val onFinish: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        try {
            (phaseController as AdController).apply {
                destroy()
                manager.finishDestroy(this)
            }
        } finally {
            onFinish?.invoke()
        }
    }
}
