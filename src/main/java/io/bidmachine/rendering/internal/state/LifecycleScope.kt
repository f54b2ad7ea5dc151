/*
 * Gives coroutines a scope that lives only as long as an AdStateMachine and runs them on the
 * component context's dispatcher. If the machine is already destroyed at construction, the scope
 * is cancelled at once. Otherwise it registers itself, under the listeners lock, to hear when the
 * machine is destroyed.
 */
package io.bidmachine.rendering.internal.state

import io.bidmachine.rendering.internal.ComponentContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.cancel

internal class LifecycleScope(
    private val stateHolder: AdStateMachine,
    componentContext: ComponentContext
) : CoroutineScope, AdEventListener {

    private val scopeContext: CoroutineContext =
        b0_2.e() + componentContext.dispatcher

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    init {
        if (stateHolder.isDestroyed.get()) {
            cancel()
        } else if (!stateHolder.isDestroyed.get()) {
            synchronized(stateHolder.listeners) {
                stateHolder.listeners.add(this)
            }
        }
    }

    override fun onEvent(source: AdStateMachine, event: AdEventListener.AdEvent) {
        // Only a Destroyed event from the machine this scope was built on cancels and unregisters
        // it; any other event leaves it running.
        if (event == AdEventListener.AdEvent.Destroyed && stateHolder == source) {
            cancel()
            synchronized(source.listeners) {
                source.listeners.remove(this)
            }
        }
    }
}
