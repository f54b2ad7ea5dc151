/*
 * Confirm action asking the screen to present the given failure.
 */
package ru.evtatia.sdk.auth.phone.confirm

import ru.evtatia.sdk.auth.api.model.Failure

internal data class ShowFailure(val failure: Failure) : ConfirmAction()
