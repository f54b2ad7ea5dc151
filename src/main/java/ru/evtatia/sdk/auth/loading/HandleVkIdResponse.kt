/*
 * Carries the OAuth-code process plus optional token, uuid and redirect URL values.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode

data class HandleVkIdResponse(
    val process: LoginProcessEnterOauthCode,
    val token: String?,
    val uuid: String?,
    val redirectUrl: String?
) : LoadingAction()
