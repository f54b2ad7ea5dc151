/*
 * Serializable sealed set of routes: the parameterless ones are singletons, while PhoneCall and
 * ConfirmationHelp serialize a SessionType with them.
 */
package ru.evtatia.sdk.two_fa

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.two_fa.domain.SessionType

@Serializable
sealed interface Route {
    @Serializable
    data object EmailConfirm : Route

    @Serializable
    data object SmsConfirm : Route

    @Serializable
    data object EntryPoint : Route

    @Serializable
    data class PhoneCall(val nextSessionType: SessionType) : Route

    @Serializable
    data class ConfirmationHelp(val sessionType: SessionType) : Route
}
