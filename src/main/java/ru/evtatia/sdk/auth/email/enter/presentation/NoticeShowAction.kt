package ru.evtatia.sdk.auth.email.enter.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

/**
 * Показ объекта информации о произошедшей ошибке на активном экране
 * @param noticeHost хранилище диалогов на активном экране
 */
internal class NoticeShowAction(
    private val noticeHost: NoticeService
) : suspend (NoticeMessage) -> Unit {

    override suspend fun invoke(notice: NoticeMessage) {
        // The message displays itself on the host. This class only binds the host so it can be
        // passed as a function.
        notice.show(noticeHost)
    }
}
