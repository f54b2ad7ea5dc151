/*
 * Pairs a phone identifier with a login process as a loading action.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.PhoneIdentifier
import ru.evtatia.sdk.auth.api.login.model.LoginProcess

data class ExecuteEnterIdentifier(
    val phoneIdentifier: PhoneIdentifier,
    val process: LoginProcess
) : LoadingAction()
