/*
 * A single shared action whose invoke does nothing and returns Unit.
 */
package io.bidmachine.rendering.internal.view.privacy

private object NoOpAction : () -> Unit {

    override fun invoke() = Unit
}
