/*
 * Confirm action asking to move on with the given auth process.
 */
package ru.evtatia.sdk.auth.phone.confirm

import ru.evtatia.sdk.auth.api.AuthProcess

internal data class ShowNextStep(val process: AuthProcess) : ConfirmAction()
