/*
 * A shared no-op lambda for callers that need a callback which does nothing.
 */
package io.bidmachine.rendering.internal.event

private object EmptyUnitLambda : () -> Unit {
    override fun invoke() {
    }
}
