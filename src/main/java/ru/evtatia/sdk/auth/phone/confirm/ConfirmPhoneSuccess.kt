/*
 * Confirm event carrying the auth process after phone confirmation succeeds.
 */
package ru.evtatia.sdk.auth.phone.confirm

import ru.evtatia.sdk.auth.api.AuthProcess

internal data class ConfirmPhoneSuccess(val process: AuthProcess) : ConfirmEvent()
