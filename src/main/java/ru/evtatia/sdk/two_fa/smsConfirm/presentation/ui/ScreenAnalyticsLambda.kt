/*
 * Sends the screen analytics action for the registration process to the SMS confirmation store
 * when invoked.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import kotlinx.coroutines.CoroutineScope

import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.two_fa.api.ProcessType
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class ScreenAnalyticsLambda(
    private val machine: Store<SmsConfirm.State, SmsConfirm.Action, SmsConfirm.Effect>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The process type is always REGISTRATION, regardless of the caller.
        machine.actions.dispatch(SmsConfirm.Action.SendAnalyticsForScreen(ProcessType.REGISTRATION))
    }
}
