/*
 * Attaches a lifecycle observer to the current lifecycle owner and forwards each event to the
 * given callback while this call stays in composition.
 */
package ru.evtatia.sdk.kassa.payments.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun OnLifecycleEvent(function: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    // Keeping the callback in updated state lets the observer call the newest lambda without
    // re-registering on every recomposition.
    val functionState = rememberUpdatedState(function)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            functionState.value.invoke(owner, event)
        }
        lifecycle.addObserver(observer)
        // Removing the observer when the owner changes or the call leaves composition keeps events
        // from reaching a stale callback.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
