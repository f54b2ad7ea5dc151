package ru.evtatia.sdk.auth.qrAuth.info

/**
 * The QR sign-in info's states, which are also its actions: [LoadInfo] and [AcceptInfo] ask the server, the others
 * are its answers (a `*Failure` is the server's refusal, which ends at the failure screen; an `*Error` no answer).
 */
internal sealed class InfoState

/** What the info screen shows of a state. */
internal sealed class InfoResult

/** What the info feature tells its screen once. */
internal sealed class InfoEvent

/** The server confirmed the sign-in of the process [result]: the success screen opens. */
internal data class SuccessEvent(val result: String) : InfoEvent()
