/*
 * Sends an alert notice with the default auth error text into a channel. Whatever collects that
 * channel is the part that displays the notice.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import android.content.Context

import com.jalrorel.game.free.superfarmers.R

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

internal class ShowErrorNoticeEffect(
    private val channel: Channel<NoticeMessage>,
    private val context: Context
) {
    suspend fun run() {
        // As a suspending Channel.send, this waits while the channel cannot take the message.
        channel.send(
            NoticeMessage(
                type = Notice.Type.ALERT,
                message = context.getString(R.string.auth_default_error)
            )
        )
    }
}
