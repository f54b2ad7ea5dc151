/*
 * Confirm event wrapping a failure that is reported as technical.
 */
package ru.evtatia.sdk.auth.phone.confirm

import ru.evtatia.sdk.auth.api.model.Failure

internal data class TechnicalError(val failure: Failure) : ConfirmEvent()
