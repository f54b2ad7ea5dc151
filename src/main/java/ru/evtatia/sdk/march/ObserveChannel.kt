/*
 * Hands each channel element to the callback in order, returning once the channel is closed and
 * drained.
 */
package ru.evtatia.sdk.march

import kotlinx.coroutines.channels.ReceiveChannel

internal suspend fun <T> observeChannel(
    channel: ReceiveChannel<T>,
    onElement: (T) -> Unit
) {
    for (element in channel) {
        onElement(element)
    }
}
