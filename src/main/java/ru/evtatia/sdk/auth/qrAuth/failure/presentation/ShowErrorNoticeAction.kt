/*
 * Builds an ALERT NoticeMessage from the auth_default_error string and sends it into the channel
 * for its reader; send suspends while the channel cannot take it.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import android.content.Context
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

internal class ShowErrorNoticeAction(
    private val context: Context,
    private val channel: Channel<NoticeMessage>
) {

    suspend fun showErrorNotice() {
        val message = context.getString(R.string.auth_default_error)
        NoticeMessage(Notice.Type.ALERT, message).run {
            channel.send(this)
        }
    }
}
