/*
 * Submits a ShowNextStep effect built from a SendEmailSuccess action's process and the email in
 * the wait state's content.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterWaitState
import ru.evtatia.sdk.auth.email.enter.SendEmailSuccess
import ru.evtatia.sdk.auth.email.enter.ShowNextStep

internal class EmitDerivedRequest(
    private val owner: EmailEnterReducer,
    private val state: EmailEnterAction,
    private val source: EmailEnterWaitState,
) : suspend () -> Any? {
    override suspend fun invoke() {
        owner.submitEffect(
            ShowNextStep(
                process = (state as SendEmailSuccess).process,
                email = source.content.email
            )
        )
    }
}
