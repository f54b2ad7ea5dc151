/*
 * Zero-argument callback that asks the view model to load the acquire process again. It builds
 * LoadAcquire from the success route's process type and id and dispatches it. The shared loading
 * flag is set to false right after the dispatch call returns.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.runtime.MutableState

import ru.evtatia.sdk.auth.finishing.success.LoadAcquire
import ru.evtatia.sdk.auth.finishing.success.SuccessState
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.RuntimeViewModel

internal class LoadAcquireCallback(
    private val runtimeViewModel: RuntimeViewModel<*, SuccessState>,
    private val success: AuthRoute.AuthFinishingSuccess,
    private val loading: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Inside this block, processType and processId are read from the success route.
        with(success) {
            runtimeViewModel.perform.dispatch(
                LoadAcquire(
                    processType = processType,
                    processId = processId
                )
            )
        }
        // The flag is cleared right after dispatching, whether or not the load has finished.
        loading.value = false
    }
}
