package ru.evtatia.sdk.two_fa.domain

/**
 * Object to provide a common information for two-factor confirmation.
 *
 * @param authStatus Current authentication status.
 * @param availableSessionOptions List of available options for the current session of authentication.
 * @param activeSession Information about current session.
 */
data class AuthContext(
    val authStatus: AuthStatus,
    val availableSessionOptions: List<SessionType>,
    val activeSession: Session? = null
)
