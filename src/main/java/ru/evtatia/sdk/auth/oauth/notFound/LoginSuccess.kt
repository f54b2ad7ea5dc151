/*
 * Not-found state carrying a LoginProcess; equal states hold equal processes.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.login.model.LoginProcess

data class LoginSuccess(val process: LoginProcess) : NotFoundState()
