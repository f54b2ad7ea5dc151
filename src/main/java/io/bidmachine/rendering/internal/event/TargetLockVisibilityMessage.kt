/*
 * Formats the target and the lockVisibility value, reading the ref's element only when invoked, so
 * the line shows its latest value.
 */
package io.bidmachine.rendering.internal.event

import kotlin.jvm.internal.Ref

private class TargetLockVisibilityMessage(
    val target: String,
    val lockVisibilityRef: Ref.ObjectRef<*>
) : () -> String {
    override fun invoke() = "target - $target, lockVisibility - ${lockVisibilityRef.element}"
}
