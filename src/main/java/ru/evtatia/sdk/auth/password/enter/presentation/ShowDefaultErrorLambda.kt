/*
 * Sends a generic alert notice whose text is the auth_default_error string resource, with no
 * failure details.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import android.content.Context
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

internal suspend fun showDefaultError(
    channel: Channel<NoticeMessage>,
    context: Context
) {
    // The string is resolved from the given context at send time, so it follows that context's
    // locale.
    channel.send(
        NoticeMessage(
            Notice.Type.ALERT,
            context.getString(R.string.auth_default_error)
        )
    )
}
