/*
 * Turns a failure into an alert notice with the default auth error text and sends it into the
 * shared notice channel for display.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import android.content.Context
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

internal class ErrorNoticeSender(
    private val context: Context,
    private val channel: Channel<NoticeMessage>,
){
    /**
     * Every error yields the same message whatever e holds; send suspends while the channel cannot
     * accept it.
     */
    suspend fun onError(e: Throwable){
        channel.send(
            NoticeMessage(
                Notice.Type.ALERT,
                context.getString(R.string.auth_default_error)
            )
        )
    }
}
