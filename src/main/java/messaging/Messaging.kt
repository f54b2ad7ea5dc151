package messaging

import kotlinx.coroutines.channels.SendChannel

/** Sends a screen's message (a notice to show) on its events channel. */
suspend fun SendChannel<Any>.sendMessage(message: Any) = send(message)
