/*
 * Lazily formats a log line as "target - <target>".
 */
package io.bidmachine.rendering.internal.event

private class TargetEventMessage constructor(val target: String) : () -> String {
    override fun invoke() = "target - $target"
}
