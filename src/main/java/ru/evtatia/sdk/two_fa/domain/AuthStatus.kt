package ru.evtatia.sdk.two_fa.domain

/**
 * Current session's status.
 */
enum class AuthStatus {
    PENDING,
    AUTHORIZED,
    DENIED,
    /**
     * Matches no known status, so code checking for PENDING, AUTHORIZED or DENIED must handle it.
     */
    UNKNOWN_ENUM,
    ;
}
