/*
 * Shows a fixed alert: send() reads the default auth error string from resources, wraps it as an
 * ALERT NoticeMessage and puts it on the shared channel.
 */
package ru.evtatia.sdk.auth.loading.presentation

import android.content.Context

import com.jalrorel.game.free.superfarmers.R

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

class AlertErrorSender(
    private val context: Context,
    private val channel: Channel<NoticeMessage>
) {
    suspend fun send() {
        val message = context.getString(R.string.auth_default_error)
        val notice = NoticeMessage(
            Notice.Type.ALERT,
            message
        )
        // Suspends until the channel accepts the notice, as its capacity allows.
        channel.send(notice)
    }
}
