package ru.evtatia.sdk.auth.api.registrationV2.domain

import ru.evtatia.sdk.auth.api.AuthApi

/** How a registration starts: by the user's identifier, or from an outside (OAuth) login. */
sealed class RegistrationInitRequest {
    abstract val type: RegistrationType
}

data class RegistrationIdentifierRequest(
    override val type: RegistrationType,
    val authApi: AuthApi
) : RegistrationInitRequest()

/** [value] is the outside login's process id. */
data class RegistrationLoginOauthRequest(
    override val type: RegistrationType,
    val value: String
) : RegistrationInitRequest()

enum class RegistrationType { IDENTIFIER, LOGIN_OAUTH }
