/*
 * Unwraps a RegistrationSuccess event and shows its registration process as a ShowRegistrationStep
 * effect through the reducer.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.RegistrationSuccess
import ru.evtatia.sdk.auth.select.SelectEvent
import ru.evtatia.sdk.auth.select.ShowRegistrationStep

internal class RegistrationSuccessAction(private val interactor: SelectReducer, private val action: SelectEvent) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Any event other than RegistrationSuccess makes the cast throw.
        interactor.showEffect(ShowRegistrationStep((action as RegistrationSuccess).registrationProcess))
    }
}
