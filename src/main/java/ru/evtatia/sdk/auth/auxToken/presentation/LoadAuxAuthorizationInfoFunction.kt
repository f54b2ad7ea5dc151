/*
 * Dispatches a LoadAuxAuthorizationInfo event to the view model's actions when called without
 * arguments. It uses the token, scopes and client id fixed at construction.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import ru.evtatia.sdk.auth.auxToken.AuxTokenEvent
import ru.evtatia.sdk.auth.auxToken.LoadAuxAuthorizationInfo
import ru.evtatia.sdk.march.RuntimeViewModel

internal class LoadAuxAuthorizationInfoFunction(
    private val viewModel: RuntimeViewModel<AuxTokenState, AuxTokenEvent>,
    private val token: String,
    private val scopes: List<String>,
    private val authCenterClientId: String,
) : () -> Unit {

    override fun invoke() {
        // A new event is built on each call, so two calls dispatch two separate, equal events.
        viewModel.actions.dispatch(
            LoadAuxAuthorizationInfo(
                token = token,
                scopes = scopes,
                authCenterClientId = authCenterClientId
            )
        )
    }
}
