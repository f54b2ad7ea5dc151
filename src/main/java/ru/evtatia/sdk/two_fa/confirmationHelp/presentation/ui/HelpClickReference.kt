/*
 * Wraps a view model as a no-argument callback, so invoking it sends HELP_CLICK to its action
 * handler.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpEvent

internal class HelpClickReference(private val viewModel: RuntimeViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.actionHandler.handle(ConfirmationHelpEvent.HELP_CLICK)
    }
}
