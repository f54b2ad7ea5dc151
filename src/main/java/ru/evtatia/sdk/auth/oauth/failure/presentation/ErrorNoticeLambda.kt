/*
 * Builds an alert notice from the app's default auth error string and passes it to the channel.
 * The notice text is the same whatever error is given.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import android.content.Context
import com.jalrorel.game.free.superfarmers.R
import kotlinx.coroutines.channels.f_2
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage

internal class ErrorNoticeLambda(
    private val context: Context,
    private val channel: f_2<NoticeMessage>
) {
    suspend fun invokeSuspend(error: Throwable) {
        // The string is resolved through the context on every call, so it follows the current
        // locale and resources.
        val errorNotice = NoticeMessage(
            Notice.Type.ALERT,
            context.getString(R.string.auth_default_error)
        )
        channel.m(errorNotice)
    }
}
