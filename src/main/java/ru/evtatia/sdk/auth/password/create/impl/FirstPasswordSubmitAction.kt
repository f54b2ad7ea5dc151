/*
 * Submits a ShowNextStep to the reducer, built from the process of a SetPasswordSuccess action and
 * the offers flag of the Progress content.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.Progress
import ru.evtatia.sdk.auth.password.create.SetPasswordSuccess
import ru.evtatia.sdk.auth.password.create.ShowNextStep

internal class FirstPasswordSubmitAction(
    private val store: PasswordCreateReducer,
    private val state: PasswordCreateAction,
    private val content: Progress
) {
    suspend operator fun invoke() = store.submitAction(
        ShowNextStep(
            processId = (state as SetPasswordSuccess).process,
            offersIsChecked = content.offersIsChecked
        )
    )
}
