/*
 * Adapts the view model to a String callback, so each edited code value is forwarded as a
 * CodeChanged action.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.Action

internal class ChangeCodeAction(private val viewModel: RuntimeViewModel<Action, *, *>) : (String) -> Unit {

    override fun invoke(code: String) {
        viewModel.accept(Action.CodeChanged(code))
    }
}
