/*
 * Callback that sends the view model a LoadAcquire action built from the route's process type and
 * id, then sets the given Compose flag to false.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.runtime.MutableState
import ru.evtatia.sdk.auth.finishing.success.LoadAcquire
import ru.evtatia.sdk.auth.router.AuthRoute.AuthFinishingSuccess
import ru.evtatia.sdk.march.RuntimeViewModel

internal class LoadAcquireAction(
    private val viewModel: RuntimeViewModel<Action, State, *>,
    private val route: AuthFinishingSuccess,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.actions.dispatch(
            LoadAcquire(
                processType = route.processType,
                processId = route.processId
            )
        )
        // Runs after the dispatch call returns, on every invocation, even when the flag is already
        // false.
        state.value = false
    }
}
