/*
 * Turns coroutine channels and flows into Compose effects and state. observe starts one loop per
 * entry into composition that receives channel elements in the lifecycle owner's scope.
 * observeFlowAsUiState maps each flow emission into a Compose State. The other functions only
 * delegate to these two.
 */
package ru.evtatia.sdk.marchcompose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow

@Composable
fun <T> ReceiveChannel<T>.observe(onElement: suspend (T) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so later recompositions keep the first channel and onElement instead of
    // restarting the loop.
    LaunchedEffect(Unit) {
        // Elements are delivered in the owner's lifecycle scope, not in the composition scope
        lifecycleOwner.lifecycleScope.launchWhenCreated {
            // Suspends on each receive and ends when the channel closes; each element goes to only
            // one receiver.
            for (element in this@observe) {
                onElement(element)
            }
        }
    }
}

@Composable
fun <STATE : Any, UI_STATE> Flow<STATE>.observeFlowAsUiState(
    initial: UI_STATE,
    mapToUiState: (STATE) -> UI_STATE,
): State<UI_STATE> {
    // Remembered per mapToUiState instance, so passing a new lambda gives a new mapper and
    // restarts collection below.
    val mapper: (STATE) -> UI_STATE = remember(mapToUiState) { { mapToUiState(it) } }
    // The state holds initial until the first emission, and collection restarts whenever this flow
    // or mapper changes.
    return produceState(initial, this, mapper) {
        collect { value = mapper(it) }
    }
}

/**
 * These three functions are aliases that only call observe.
 */
@Composable
fun <T> consumeEach(channel: ReceiveChannel<T>, onElement: suspend (T) -> Unit) = channel.observe(onElement)

@Composable
fun <T> CollectEffects(channel: ReceiveChannel<T>, onElement: suspend (T) -> Unit) = channel.observe(onElement)

@Composable
fun <T> ObserveEffects(channel: ReceiveChannel<T>, onElement: suspend (T) -> Unit) = channel.observe(onElement)

@Composable
fun <STATE : Any, UI_STATE> observeAsState(flow: Flow<STATE>, initial: UI_STATE, mapToUiState: (STATE) -> UI_STATE): State<UI_STATE> =
    flow.observeFlowAsUiState(initial, mapToUiState)
