/*
 * Turns a failure into a user-facing alert: it builds an ALERT NoticeMessage from the
 * auth_default_error string and suspends until noticeChannel accepts it.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import android.content.Context
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.guiCompose.views.notice.Notice.Type
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

internal class ErrorNoticeHandler(
    private val context: Context,
    private val noticeChannel: kotlinx.coroutines.channels.f_2<NoticeMessage>
) {
    /**
     * The thrown error is not read, so every call produces the same alert text.
     */
    suspend operator fun invoke(error: Throwable) {
        noticeChannel.send(
            NoticeMessage(
                Type.ALERT,
                context.getString(R.string.auth_default_error)
            )
        )
    }
}
