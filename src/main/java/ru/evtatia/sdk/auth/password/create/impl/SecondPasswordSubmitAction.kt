/*
 * Submits a ShowRegistrationNextStep to the reducer, built from the process of a
 * RegistrationSetPasswordSuccess action and the offers flag of the Progress content.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.Progress
import ru.evtatia.sdk.auth.password.create.RegistrationSetPasswordSuccess
import ru.evtatia.sdk.auth.password.create.ShowRegistrationNextStep

internal class SecondPasswordSubmitAction(
    private val store: PasswordCreateReducer,
    private val state: PasswordCreateAction,
    private val content: Progress
) {
    suspend operator fun invoke() = store.submitAction(
        ShowRegistrationNextStep(
            processId = (state as RegistrationSetPasswordSuccess).process,
            offersIsChecked = content.offersIsChecked
        )
    )
}
