package ru.evtatia.sdk.auth.finishing.success.presentation

/** What the finishing-success screen shows. */
internal sealed interface ScreenState

/** The token or the account is being loaded. */
internal object ProgressState : ScreenState

/** A load failed: [failure] is its text. */
internal sealed interface ErrorState : ScreenState {
    val failure: String
}
