/*
 * Reports a screen view by sending an analytics action to the view model, with the process type
 * always set to REGISTRATION.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.two_fa.api.ProcessType
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.Action

internal class ScreenAnalyticsSender(private val viewModel: RuntimeViewModel<Action, *, *>) {

    fun send() {
        viewModel.accept(Action.SendAnalyticsForScreen(ProcessType.REGISTRATION))
    }
}
