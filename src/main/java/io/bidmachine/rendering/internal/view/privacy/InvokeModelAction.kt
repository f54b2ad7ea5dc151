/*
 * Binds one model item to an action, so each call runs the action on that item.
 */
package io.bidmachine.rendering.internal.view.privacy

import io.bidmachine.rendering.model.ModelItem

private class InvokeModelAction(

    private val action: (ModelItem) -> Unit,
    private val model: ModelItem

) : () -> Unit {

    override fun invoke() {
        action(model)
    }
}
