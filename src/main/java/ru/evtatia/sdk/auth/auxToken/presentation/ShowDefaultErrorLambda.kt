/*
 * Sends a fixed alert notice, read from the auth_default_error string resource, to the notice
 * channel.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import android.content.Context

import com.jalrorel.game.free.superfarmers.R

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

class ShowDefaultErrorLambda(
    private val context: Context,
    private val channel: Channel<NoticeMessage>
) {
    suspend operator fun invoke(e: Throwable) {
        // The text is the same whatever throwable is passed.
        val message = context.getString(R.string.auth_default_error)
        // send suspends while the channel has no room for the notice.
        channel.send(NoticeMessage(Notice.Type.ALERT, message))
    }
}
