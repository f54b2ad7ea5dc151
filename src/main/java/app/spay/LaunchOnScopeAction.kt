/*
 * A no-argument function object; invoking it passes the owner's scope and a new OwnerLaunchBlock
 * to kotlinx.coroutines.b0_2.h and returns its result.
 */
package app.spay

import kotlin.jvm.internal.Lambda

class LaunchOnScopeAction(
    val owner: ScopeOwner
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        val scopeImpl = owner
        return kotlinx.coroutines.b0_2.h(scopeImpl.scope, null, OwnerLaunchBlock(scopeImpl, null), 3)
    }
}
