/*
 * Adapts an EventCallback into a no-argument lambda that calls its onComplete.
 */
package io.bidmachine.rendering.internal.event

import io.bidmachine.rendering.internal.EventCallback

private class ResumeOnFailLambda constructor(private val resumer: EventCallback) : () -> Unit {
    override fun invoke() = resumer.onComplete()
}
