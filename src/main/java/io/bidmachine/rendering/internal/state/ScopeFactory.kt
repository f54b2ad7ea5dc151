/*
 * Each invoke builds a new LifecycleScope bound to the owner and its config.
 */
package io.bidmachine.rendering.internal.state

internal class ScopeFactory(private val owner: RenderedAdState) : () -> Any {

    override fun invoke(): LifecycleScope = LifecycleScope(owner, owner.config)
}
