/*
 * Queues an alert notice, worded with the default auth error string, onto the notice channel.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import android.content.Context
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.SendChannel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

internal class ShowErrorNoticeHandler(
    private val channel: SendChannel<NoticeMessage>,
    private val context: Context) {

    suspend fun handle() {
        // send suspends until the channel accepts the message, and the text is looked up from the
        // context each time this runs.
        channel.send(NoticeMessage(Notice.Type.ALERT, context.getString(R.string.auth_default_error)))
    }
}
