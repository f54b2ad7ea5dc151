/*
 * A suspending error handler that ignores the Throwable's details and always sends one fixed alert
 * notice, whose text comes from string resources, into the notice channel.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import android.content.Context

import com.jalrorel.game.free.superfarmers.R

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

internal class DefaultErrorNotifier(
    private val context: Context,
    private val channel: Channel<NoticeMessage>
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        // send suspends until the channel accepts the message.
        channel.send(NoticeMessage(Notice.Type.ALERT, context.getString(R.string.auth_default_error)))
    }
}
