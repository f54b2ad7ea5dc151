/*
 * Confirm event carrying the auth process after the forgot flow succeeds.
 */
package ru.evtatia.sdk.auth.phone.confirm

import ru.evtatia.sdk.auth.api.AuthProcess

internal data class ForgotPhoneSuccess(val process: AuthProcess) : ConfirmEvent()
