package ru.evtatia.sdk.auth.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime

/**
 * This serial name identifies the route in encoded data, so changing it stops earlier encoded
 * routes from decoding.
 */
@Serializable
@SerialName("ru.evtatia.sdk.auth.router.AuthRoute.EmailEnter")
internal data class EmailEnter(
    val processId: String,
    val processType: ProcessType,
    val expireAt: WrappedOffsetDateTime? = null,
    val prefilledEmail: String? = null,
    override val isAddedToBackStack: Boolean = true
) : Route2
