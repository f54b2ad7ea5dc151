/*
 * Queues an alert notice with the localized default authentication error text onto the given
 * channel, suspending while the channel cannot accept it.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import android.content.Context
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

suspend fun showDefaultErrorNotice(
    channel: Channel<NoticeMessage>,
    context: Context
) {
    channel.send(NoticeMessage(
        Notice.Type.ALERT,
        context.getString(R.string.auth_default_error),
    ))
}
