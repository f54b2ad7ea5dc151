/*
 * Turns any failure into one generic alert notice and queues it on a channel of notice messages
 * for a consumer to display.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import android.content.Context
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import com.jalrorel.game.free.superfarmers.R

internal class ErrorNoticeLambda(
    private val context: Context,
    private val channel: Channel<NoticeMessage>
) : suspend (Throwable) -> Unit {

    /**
     * The throwable is ignored, so every failure gets the same default error text; send suspends
     * until the channel accepts the message.
     */
    override suspend operator fun invoke(p1: Throwable) {
        val noticeMessage = NoticeMessage(
            type = Notice.Type.ALERT,
            message = context.getString(R.string.auth_default_error)
        )
        channel.send(noticeMessage)
    }
}
