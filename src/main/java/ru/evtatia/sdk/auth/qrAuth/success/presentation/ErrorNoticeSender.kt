/*
 * Turns a failure into an alert notice with the default auth error text and sends it on a shared
 * notice channel.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation

import android.content.Context
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

internal class ErrorNoticeSender(
    private val context: Context,
    private val channel: Channel<NoticeMessage>
) {
    /**
     * The error is not read, so every failure gives the same message; send may suspend until the
     * channel accepts it.
     */
    suspend operator fun invoke(error: Throwable) {
        channel.send(
            NoticeMessage(
                Notice.Type.ALERT,
                context.getString(R.string.auth_default_error)
            )
        )
    }
}
