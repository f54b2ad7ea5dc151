package ru.evtatia.sdk.auth.router

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.model.Account

/**
 * Nested routes implement Route2 rather than extending AuthRoute, so this class only groups them.
 */
sealed class AuthRoute {

    /**
     * kotlinx.serialization needs a serializer for every property, including expireAt and the
     * nullable account.
     */
    @Serializable
    data class PasswordEnter(
        val processId: String,
        val processType: ProcessType,
        val expireAt: WrappedOffsetDateTime,
        val account: Account?,
        override val isAddedToBackStack: Boolean = true,
    ) : Route2

    @Serializable
    data class PasswordFinish(
        val processType: ProcessType,
        override val isAddedToBackStack: Boolean = true,
    ) : Route2

}
