/*
 * Sends one ShowNextStep to eventHandler and returns nothing. The step combines the forgot-email
 * result's process with the offersIsChecked flag from the Progress source.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.ForgotEmailSuccess
import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult
import ru.evtatia.sdk.auth.email.confirm.Progress
import ru.evtatia.sdk.auth.email.confirm.ShowNextStep

class ShowResendAction(
    val businessLogic: EmailConfirmBusinessLogic,
    val request: CodeValidationResult,
    val source: Progress
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // Throws ClassCastException if request is not a ForgotEmailSuccess.
        businessLogic.eventHandler(ShowNextStep((request as ForgotEmailSuccess).process, source.offersIsChecked))
    }
}
