package ru.evtatia.sdk.auth.finishing.success

/**
 * Where the finishing step of a sign-in stands: each state is also the action that moves the
 * feature there (the screen dispatches the first one, the server's answers the next).
 */
abstract class SuccessState

/** What the finishing step's server calls answer. */
internal abstract class AcquireResult

/** What the finishing step asks its screen to do. */
abstract class ShowAction

/** An analytics event of the finishing step: its name and status. */
data class ResultAction(val analyticsName: String, val analyticsStatus: String?) : ShowAction()
