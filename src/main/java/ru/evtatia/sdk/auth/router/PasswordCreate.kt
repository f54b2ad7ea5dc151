package ru.evtatia.sdk.auth.router

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime

/**
 * Only processId and processType lack defaults; the fixed serial name survives renaming this
 * class.
 */
@Serializable
@SerialName("ru.evtatia.sdk.auth.router.AuthRoute.PasswordCreate")
data class PasswordCreate(
    val processId: String,
    val processType: ProcessType,
    val expireAt: WrappedOffsetDateTime? = null,
    val isEmailSet: Boolean = false,
    override val isAddedToBackStack: Boolean = true
) : Route2
