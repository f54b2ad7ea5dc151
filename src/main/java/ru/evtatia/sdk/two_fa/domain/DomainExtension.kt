/*
 * Maps API responses to domain models by matching enum constant names. The file is exposed to Java
 * under the class name DomainExtensionKt.
 */
@file:JvmName("DomainExtensionKt")

package ru.evtatia.sdk.two_fa.domain

import ru.evtatia.sdk.two_fa.api.method.GetAuthContextApiResponse
import ru.evtatia.sdk.two_fa.api.method.StartAuthSessionApiResponse

internal fun StartAuthSessionApiResponse.toDomainModel(): Session {
    // valueOf throws IllegalArgumentException if SessionType lacks a constant named like the API
    // type.
    val sessionType = SessionType.valueOf(type.name)
    return when (sessionType) {
        // SMS and PHONE_CALL both become SessionSms, and a missing phone becomes an empty string.
        SessionType.SMS, SessionType.PHONE_CALL ->
            SessionSms(sessionType, validUntil, nextAvailableFrom, phone.orEmpty(), codeLength, attemptsLeft)
        // A missing email becomes an empty string.
        SessionType.EMAIL -> SessionEmail(sessionType, validUntil, nextAvailableFrom, email.orEmpty(), codeLength, attemptsLeft)
        // A PUSH_CODE session keeps the code length and attempts but no destination.
        SessionType.PUSH_CODE -> SessionPushCode(sessionType, validUntil, nextAvailableFrom, codeLength, attemptsLeft)
        else -> SessionOther(sessionType, validUntil, nextAvailableFrom)
    }
}

/**
 * Statuses and options go through valueOf as well, and an absent active session stays null.
 */
internal fun GetAuthContextApiResponse.toDomainModel(): AuthContext = AuthContext(
    AuthStatus.valueOf(context.authStatus.name),
    context.availableSessionOptions.map { SessionType.valueOf(it.name) },
    context.activeSession?.toDomainModel()
)
