/*
 * Lazy log message that returns the given text unchanged when invoked.
 */
package io.bidmachine.rendering.internal.event

private class PlainTextMessage constructor(val text: String) : () -> String {
    override fun invoke() = text
}
