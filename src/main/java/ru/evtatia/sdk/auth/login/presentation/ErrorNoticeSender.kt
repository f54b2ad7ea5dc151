/*
 * Sends one alert notice with the generic authentication error text on the notice channel,
 * whatever the error is. The caller's collector of that channel displays it.
 */
package ru.evtatia.sdk.auth.login.presentation

import android.content.Context
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

class ErrorNoticeSender(
    private val context: Context,
    private val noticeChannel: Channel<NoticeMessage>
) {
    suspend fun onError(error: Throwable) {
        // The send suspends until the channel can accept the message, so the caller's coroutine
        // may wait here.
        noticeChannel.send(
            NoticeMessage(type = Notice.Type.ALERT, text = context.getString(R.string.auth_default_error))
        )
    }
}
