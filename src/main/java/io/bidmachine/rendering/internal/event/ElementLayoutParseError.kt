package io.bidmachine.rendering.internal.event

/**
 * Lazy message naming the raw value that failed to become layout params.
 */
private class ElementLayoutParseError constructor(val value: String) : () -> String {
    override fun invoke() =
        "Can't parse change layout value to ElementLayoutParams - $value"
}
