/*
 * Sends one alert notice with the default auth error text to a shared channel, and leaves showing
 * it to whatever reads that channel.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import android.content.Context
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

internal class AuthErrorNotifier(
    private val channel: Channel<NoticeMessage>,
    private val context: Context
) {
    suspend fun notify() {
        // The send call suspends until the channel accepts the message.
        channel.send(
            NoticeMessage(
                type = Notice.Type.ALERT,
                text = context.getString(R.string.auth_default_error)
            )
        )
    }
}
