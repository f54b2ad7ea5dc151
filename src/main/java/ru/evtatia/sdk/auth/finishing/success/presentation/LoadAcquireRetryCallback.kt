/*
 * Retry callback that dispatches LoadAcquire using the process type and id stored on the success
 * route. After dispatching, it sets the caller's loading state to false. The view model here is
 * typed with SuccessState as its first type argument.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.runtime.MutableState

import ru.evtatia.sdk.auth.finishing.success.LoadAcquire
import ru.evtatia.sdk.auth.finishing.success.SuccessState
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.RuntimeViewModel

internal class LoadAcquireRetryCallback(
    private val runtimeViewModel: RuntimeViewModel<SuccessState, *, *>,
    private val success: AuthRoute.AuthFinishingSuccess,
    private val loading: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        with(success) {
            runtimeViewModel.perform.dispatch(
                LoadAcquire(
                    processType = processType,
                    processId = processId
                )
            )
        }
        // The flag is cleared as soon as the dispatch call returns, without waiting for the load
        // it started.
        loading.value = false
    }
}
