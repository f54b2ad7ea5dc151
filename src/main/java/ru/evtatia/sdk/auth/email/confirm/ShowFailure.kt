package ru.evtatia.sdk.auth.email.confirm

import ru.evtatia.sdk.auth.api.model.Failure

/**
 * Show failure.
 *
 * @param failure concrete failure
 */
data class ShowFailure(val failure: Failure) : ConfirmAction()
