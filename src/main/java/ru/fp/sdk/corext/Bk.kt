/*
 * Adds the binding's injector to the shared settings registry under its localClassName, then
 * queues the binding's settings on the buffer. Registry update happens first, so the entry exists
 * before enqueueing.
 */
package ru.fp.sdk.corext

import android.app.Activity
import kotlinx.coroutines.flow.update

internal class StateUpdateCoroutine(
    private val viewModel: PendingEventBuffer,
    private val activity: Activity,
    private val params: ServiceBinding,
) {
    suspend operator fun invoke() {
        val lifecycle = params.injector
        val settings = params.settings
        // update retries the lambda atomically, so concurrent writers don't lose entries; an
        // existing key is overwritten.
        viewModel.settings.registry.update {
            it + (lifecycle.localClassName to lifecycle)
        }
        viewModel.enqueue(settings, false)
    }
}
