/*
 * Lazily formats the target together with a time in milliseconds.
 */
package io.bidmachine.rendering.internal.event

private class TargetTimeMessage constructor(val target: String, val timeMs: Long) : () -> String {
    override fun invoke() = "target - $target, timeMs - $timeMs"
}
