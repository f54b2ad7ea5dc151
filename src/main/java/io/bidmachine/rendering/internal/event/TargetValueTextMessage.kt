/*
 * Lazily formats the target and a value, as "target - <target>, value - <value>".
 */
package io.bidmachine.rendering.internal.event

private class TargetValueTextMessage constructor(val target: String, val value: String) :
    () -> String {
    override fun invoke() = "target - $target, value - $value"
}
