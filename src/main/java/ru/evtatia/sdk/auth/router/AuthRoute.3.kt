package ru.evtatia.sdk.auth.router

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime

internal sealed class AuthRoute {
    /**
     * Serializable so the route can be encoded; decoding falls back to the defaults, such as
     * secretLength 6, for absent fields.
     */
    @Serializable
    data class EmailConfirm(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime,
        val email: String,
        val nextResendFrom: WrappedOffsetDateTime,
        val secretLength: Int = 6,
        val isCurrentUserAccountEmail: Boolean = false,
        override val isAddedToBackStack: Boolean = true
    ) : Route

    /**
     * Unlike EmailConfirm, this route stays off the back stack by default.
     */
    @Serializable
    data class ConfirmationHelp(
        val title: String,
        val description: String,
        override val isAddedToBackStack: Boolean = false
    ) : Route
}
