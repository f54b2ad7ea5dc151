/*
 * Turns a domain registration-init request into its API body, starts the registration with the
 * repository's process id, and folds the result. The identifier request maps both its type and its
 * AuthApi to API enums. The OAuth request maps its type and sends its value as the access token.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import ru.evtatia.sdk.auth.api.AuthApi
import ru.evtatia.sdk.auth.api.registrationV2.api.model.ApiOrigin
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestBase
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestIdentifier
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestLoginOauth
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationIdentifierRequest
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationInitRequest
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationLoginOauthRequest
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationType

class RegistrationRequestLambda(
    private val repository: RegistrationRepository,
    private val request: RegistrationInitRequest
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // This when is an expression without else, so it compiles only while these two subtypes
        // cover every RegistrationInitRequest. The result is the whole request body, not just a
        // type.
        val type = when (request) {
            is RegistrationIdentifierRequest -> {
                // This mapping is repeated in the OAuth branch, so a new RegistrationType needs a
                // branch in both places.
                val type = when (request.type) {
                    RegistrationType.IDENTIFIER -> RegistrationRequestBase.Type.IDENTIFIER
                    RegistrationType.LOGIN_OAUTH -> RegistrationRequestBase.Type.LOGIN_OAUTH
                }
                // Each AuthApi value maps to the ApiOrigin of the same name, so a new AuthApi
                // value fails to compile until it is mapped here.
                val authApi = when (request.authApi) {
                    AuthApi.WALLET -> ApiOrigin.WALLET
                    AuthApi.CHECKOUT -> ApiOrigin.CHECKOUT
                    AuthApi.CORPORATE_BANKING -> ApiOrigin.CORPORATE_BANKING
                }
                RegistrationRequestIdentifier(
                    type = type,
                    origin = authApi
                )
            }

            is RegistrationLoginOauthRequest -> {
                val type = when (request.type) {
                    RegistrationType.IDENTIFIER -> RegistrationRequestBase.Type.IDENTIFIER
                    RegistrationType.LOGIN_OAUTH -> RegistrationRequestBase.Type.LOGIN_OAUTH
                }
                // The OAuth body carries no origin. The domain request's value becomes
                // accessToken.
                RegistrationRequestLoginOauth(
                    type = type,
                    accessToken = request.value
                )
            }
        }

        val response = repository.api.createRegistration(type, repository.processId)

        return response.fold(
            { it.toDomain() },
            ::throwable,
            ::processError
        )
    }
}
