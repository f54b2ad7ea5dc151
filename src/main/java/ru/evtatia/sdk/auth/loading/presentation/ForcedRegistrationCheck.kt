/*
 * Starts loading by dispatching a Load action with the route's forced-registration flag to the
 * store. It does nothing while the shared redirectInProgress flag is true; LoadingEffectHandler
 * sets that flag before it launches an OAuth activity.
 */
package ru.evtatia.sdk.auth.loading.presentation

import androidx.compose.runtime.MutableState

import ru.evtatia.sdk.auth.loading.Load
import ru.evtatia.sdk.auth.loading.LoadingEffect
import ru.evtatia.sdk.auth.router.AuthRoute.AuthLoading
import ru.evtatia.sdk.march.Store

class ForcedRegistrationCheck(
    private val store: Store<LoadingState, LoadingEvent, LoadingEffect>,
    private val loading: AuthLoading,
    private val redirectInProgress: MutableState<Boolean>
) {
    suspend fun check() = if (!redirectInProgress.value) {
        store.actions.dispatch(Load(loading.isForcedRegistration))
    } else Unit
}
