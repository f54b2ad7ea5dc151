/*
 * Turns any Throwable into the same alert notice carrying the default auth error text. The
 * exception itself is not read.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import android.content.Context
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.SendChannel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

class ErrorNoticeEffect(private val context: Context, private val channel: SendChannel<NoticeMessage>) {
    suspend operator fun invoke(e: Throwable) {
        val notice = NoticeMessage(Notice.Type.ALERT,
            context.getString(R.string.auth_default_error))
        // Suspends until the channel can take the notice.
        channel.send(notice)
    }
}
