/*
 * Turns any error into one generic alert: the thrown value is not inspected, and the localized
 * default error text is sent to the shared notice channel.
 */
package ru.evtatia.sdk.auth.passport.presentation

import android.content.Context

import com.jalrorel.game.free.superfarmers.R

import kotlinx.coroutines.channels.Channel

import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

internal class DefaultErrorNotifier(
    private val context: Context,
    private val channel: Channel<NoticeMessage>
) {
    suspend operator fun invoke(error: Throwable) {
        channel.send(NoticeMessage(Notice.Type.ALERT, context.getString(R.string.auth_default_error)))
    }
}
