/*
 * A no-argument callback that, each time it is invoked, sends HelpClickedEvent to the runtime view
 * model's action handler.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import ru.evtatia.sdk.auth.confirmationHelp.HelpClickedEvent
import ru.evtatia.sdk.march.RuntimeViewModel

class OnHelpClickFunction(private val runtimeViewModel: RuntimeViewModel) : (() -> Unit) {
    override fun invoke() {
        runtimeViewModel.actionHandler.handle(HelpClickedEvent)
    }
}
