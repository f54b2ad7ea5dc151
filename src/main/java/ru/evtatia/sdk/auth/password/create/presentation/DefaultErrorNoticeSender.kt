/*
 * Turns any failure into an alert notice that carries the localized default error text, and posts
 * it to the shared effect channel.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import android.content.Context
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

/**
 * Sends a default notice with the localized error text.
 */
class DefaultErrorNoticeSender(
    private val context: Context,
    private val effectChannel: Channel<Any>
) {

    /**
     * The throwable is never inspected, so every error yields the same message; the call suspends
     * until the channel accepts it.
     */
    suspend operator fun invoke(e: Throwable) {
        val txt = context.getString(R.string.auth_default_error)
        effectChannel.send(NoticeMessage(Notice.Type.ALERT, txt))
    }
}
