/*
 * A no-argument callback that forwards a ShowHelp action to the view model, for places expecting a
 * plain function.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.Action

internal class ShowHelpAction(private val viewModel: RuntimeViewModel<Action, *, *>) : () -> Unit {

    override fun invoke() {
        viewModel.accept(Action.ShowHelp)
    }
}
