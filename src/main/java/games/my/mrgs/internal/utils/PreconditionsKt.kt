/*
 * Rejects a null or zero-length character sequence with IllegalArgumentException and otherwise
 * returns it unchanged. The lambda variant builds its message only when the check fails.
 */
package games.my.mrgs.internal.utils

import androidx.annotation.Keep

@Keep
fun <T : CharSequence> requireNotEmpty(string: T?, lazyMessage: () -> Any): T {
    if (string != null && string.isNotEmpty()) {
        return string
    } else {
        val message = lazyMessage()
        throw IllegalArgumentException(message.toString())
    }
}

@Keep
fun <T : CharSequence> requireNotEmpty(string: T?): T {
    if (string != null && string.isNotEmpty()) {
        return string
    } else {
        throw IllegalArgumentException("Failed requirement.")
    }
}
