/*
 * Declares the serializable destinations of the QR-auth flow, usable as type-safe navigation
 * routes carrying their arguments.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.model.Failure

@Serializable
sealed interface QrAuthRoute {

    @Serializable
    data class AuthInfo(
        val processId: String,
    ) : QrAuthRoute

    @Serializable
    data object AuthSuccess : QrAuthRoute

    @Serializable
    data class AuthFailure(
        val failure: Failure? = null,
    ) : QrAuthRoute
}
