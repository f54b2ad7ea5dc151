/*
 * Collects the flow only while the owner is at least STARTED. It stops on stop and restarts on
 * start, and lastState keeps the newest value across those gaps.
 */
package ru.evtatia.sdk.march

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow

import kotlin.jvm.internal.Ref

internal suspend fun <T> LifecycleOwner.collectAsStateLifecycle(
    flow: Flow<T>,
    lastState: Ref.ObjectRef<Any>,
    onState: (T) -> Unit
) {
    // This call suspends until the lifecycle is destroyed.
    this.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectAsStateFlow(flow, lastState, onState)
    }
}
