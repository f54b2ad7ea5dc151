/*
 * Command carrying the auth process returned after password entry succeeds.
 */
package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.AuthProcess

internal data class EnterPasswordSuccess(val process: AuthProcess) : Command()
