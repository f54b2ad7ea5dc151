/*
 * Bundles a login process with a force-login flag as an action.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.login.model.LoginProcess

data class LoginSuccess(
    val process: LoginProcess,
    val isForceLogin: Boolean
) : LoadingAction()
