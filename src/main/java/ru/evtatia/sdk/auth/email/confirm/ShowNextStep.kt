package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.AuthProcess

/**
 * Navigate to next step on successful email confirmation.
 *
 * @param process returning process
 * @param offersIsChecked offers agreement state
 */
data class ShowNextStep(val process: AuthProcess, val offersIsChecked: Boolean) : ConfirmAction()
