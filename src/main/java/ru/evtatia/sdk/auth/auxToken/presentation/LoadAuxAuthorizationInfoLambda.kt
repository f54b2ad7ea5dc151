/*
 * Dispatches the same LoadAuxAuthorizationInfo event as the zero-argument function variant. It is
 * called as a suspend operator that takes a CoroutineScope and uses values fixed at construction.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import kotlinx.coroutines.CoroutineScope

import ru.evtatia.sdk.auth.auxToken.AuxTokenEvent
import ru.evtatia.sdk.auth.auxToken.LoadAuxAuthorizationInfo
import ru.evtatia.sdk.march.RuntimeViewModel

class LoadAuxAuthorizationInfoLambda(
    private val viewModel: RuntimeViewModel<AuxTokenState, AuxTokenEvent>,
    private val token: String,
    private val scopes: List<String>,
    private val authCenterClientId: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each invocation builds a fresh event from the stored fields and dispatches it.
        viewModel.actions.dispatch(
            LoadAuxAuthorizationInfo(
                token = token,
                scopes = scopes,
                authCenterClientId = authCenterClientId
            )
        )
    }
}
