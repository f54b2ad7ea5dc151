/*
 * Submits a ShowNextRegistrationStep effect that pairs the process from a
 * SendEmailRegistrationSuccess action with the email held in the wait state's content.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterWaitState
import ru.evtatia.sdk.auth.email.enter.SendEmailRegistrationSuccess
import ru.evtatia.sdk.auth.email.enter.ShowNextRegistrationStep

internal class EmitDerivedNotice(
    private val owner: EmailEnterReducer,
    private val state: EmailEnterAction,
    private val source: EmailEnterWaitState,
) : suspend () -> Any? {
    override suspend fun invoke() {
        owner.submitEffect(
            ShowNextRegistrationStep(
                process = (state as SendEmailRegistrationSuccess).process,
                email = source.content.email
            )
        )
    }
}
