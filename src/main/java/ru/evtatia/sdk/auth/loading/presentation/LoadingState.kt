package ru.evtatia.sdk.auth.loading.presentation

import ru.evtatia.sdk.auth.api.model.Failure

/** The loading screen: waiting for the server, or the [failure] that stopped it. */
sealed class LoadingState {
    object Progress : LoadingState()
    data class Error(val failure: Failure) : LoadingState()
}
