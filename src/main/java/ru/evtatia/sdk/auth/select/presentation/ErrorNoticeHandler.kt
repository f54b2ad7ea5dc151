/*
 * Sends one alert notice with the default auth error text for each error it is given.
 */
package ru.evtatia.sdk.auth.select.presentation

import android.content.Context
import kotlinx.coroutines.channels.SendChannel
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import com.jalrorel.game.free.superfarmers.R

class ErrorNoticeHandler(private val context: Context, private val channel: SendChannel<NoticeMessage>) {
    /**
     * The text does not depend on the error. Sending suspends until the channel accepts the
     * message.
     */
    suspend fun invoke(error: Throwable) {
        channel.send(NoticeMessage(Notice.Type.ALERT, context.getString(R.string.auth_default_error)))
    }
}
