/*
 * Reports any failure as one generic alert notice, whatever Throwable is passed in.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import android.content.Context
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

internal class ShowDefaultErrorAction(
    private val context: Context,
    private val effectChannel: Channel<NoticeMessage>
) {
    suspend operator fun invoke(e: Throwable) {
        // send suspends until the channel accepts the notice, so a full buffer delays the message
        // rather than dropping it.
        effectChannel.send(
            NoticeMessage(
                Notice.Type.ALERT,
                context.getString(R.string.auth_default_error)
            )
        )
    }
}
