package ru.evtatia.sdk.auth.password.finish

/** What the finishing step of a password creation reduces. */
abstract class FinishEffect

/** What the finishing step sends to its screen: [FinishIdle] or [FinishWithResult]. */
sealed class FinishEvent

/** The password is set: the user goes on to sign in with it. */
internal object FinishIdle : FinishEvent()
