package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import android.content.Context

import com.jalrorel.game.free.superfarmers.R

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

// Sends the default error notice for any failure; the failure itself is not shown.
class ErrorNoticeEmitter(
    val context: Context,
    val noticeChannel: Channel<NoticeMessage>,
) : suspend (Throwable) -> Unit {
    /**
     * Every error, whatever its type or message, yields the same ALERT notice text.
     */
    override suspend fun invoke(error: Throwable) {
        val message = NoticeMessage(
            Notice.Type.ALERT,
            context.getString(R.string.auth_default_error)
        )
        // send suspends while the channel cannot accept the message, delaying the caller.
        noticeChannel.send(message)
    }
}
