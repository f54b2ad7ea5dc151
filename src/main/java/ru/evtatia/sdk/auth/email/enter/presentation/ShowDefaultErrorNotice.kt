package ru.evtatia.sdk.auth.email.enter.presentation

import android.content.Context
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import com.jalrorel.game.free.superfarmers.R

/**
 * Показ сообщения об обобщенной системной ошибке
 * @param context контекст
 * @param channel канал диалога для отправки ошибки
 */
internal class ShowDefaultErrorNotice(
    private val context: Context,
    private val channel: Channel<NoticeMessage>
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        // Every Throwable produces the same generic alert text. Details of the error are never
        // shown to the user.
        channel.send(
            NoticeMessage(
                Notice.Type.ALERT,
                context.getString(R.string.auth_default_error)
            )
        )
    }
}
