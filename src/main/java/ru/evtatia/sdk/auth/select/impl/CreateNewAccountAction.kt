/*
 * Turns a CreateNewAccount event into its next result, run as a suspend function with no
 * arguments. Enrollment is continued through the select interactor, while registration needs no
 * call and is answered locally with a RegistrationSuccess event built from the request. Any other
 * process type throws.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.select.CreateNewAccount
import ru.evtatia.sdk.auth.select.RegistrationSuccess
import ru.evtatia.sdk.auth.select.SelectEvent

internal class CreateNewAccountAction(private val interactor: SelectReducer, private val action: SelectEvent) : suspend () -> Any? {
    /**
     * The cast throws ClassCastException if the action is any other event.
     */
    override suspend operator fun invoke(): Any? = (action as CreateNewAccount).run {
        when (processType) {
            ProcessType.ENROLLMENT -> {
                interactor.selectInteractor.enrollmentSuggestAccountContinue(processId)
            }
            ProcessType.REGISTRATION -> {
                RegistrationSuccess(
                    RegistrationProcess(
                        processId = processId,
                        addToBackStack = addToBackStack,
                        prefilledEmail = prefilledEmail,
                        null
                    )
                )
            }
            else -> error("no command for process ${interactor.selectInteractor}")
        }
    }
}
