/*
 * Suspend function object that submits a ShowNextRegistrationStep effect combining the confirmed
 * registration process with the email held in the wait state's content.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.ConfirmEmailSuccess
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterWaitState
import ru.evtatia.sdk.auth.email.enter.ShowNextRegistrationStep

class ShowNextRegistrationStepLambda(
    private val dependencies: EmailEnterReducer,
    private val action: EmailEnterAction,
    private val form: EmailEnterWaitState
) : suspend () -> Any? {
    override suspend fun invoke() {
        // The action must be a ConfirmEmailSuccess, because any other type throws
        // ClassCastException here.
        val confirmEmailSuccess = action as ConfirmEmailSuccess
        dependencies.submitEffect(ShowNextRegistrationStep(
            process = confirmEmailSuccess.process,
            email = form.content.email
        ))
    }
}
