package ru.evtatia.sdk.auth.qrAuth.failure

/** How the QR sign-in's failure screen ends the sign-in. */
internal sealed interface FailureState

/** Closed: the caller gets RESULT_CANCELED. */
internal data object CancelState : FailureState

/** Ended with the code 200. */
internal data object SuccessState : FailureState
