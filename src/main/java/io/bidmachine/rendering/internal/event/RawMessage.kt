/*
 * Lazy message returning its text unchanged; DispatchEventCoroutine logs the permission url with
 * it.
 */
package io.bidmachine.rendering.internal.event

internal class RawMessage constructor(val text: String) : () -> String {
    override fun invoke() = text
}
