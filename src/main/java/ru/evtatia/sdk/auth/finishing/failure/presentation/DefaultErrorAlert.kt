/*
 * Turns an authentication error into an alert notice: it loads the default error text from
 * resources and sends it on the shared notice channel.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import android.content.Context

import com.jalrorel.game.free.superfarmers.R

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.Notice

internal class DefaultErrorAlert(
    private val context: Context,
    private val channel: Channel<NoticeMessage>,
) {
    suspend operator fun invoke(error: Throwable) {
        val errorMessage = context.getString(R.string.auth_default_error)
        // send suspends until the channel accepts the message, so the caller waits while the
        // channel cannot take it.
        channel.send(NoticeMessage(Notice.Type.ALERT, errorMessage))
    }
}
