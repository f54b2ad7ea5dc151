/*
 * Lazily formats the target followed by a free-form detail string.
 */
package io.bidmachine.rendering.internal.event

private class TargetPairMessage constructor(val target: String, val detail: String) : () -> String {
    override fun invoke() = "target - $target, $detail"
}
