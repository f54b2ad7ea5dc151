/*
 * Callable object that shows each received notice through the given NoticeService.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

/**
 * Usable wherever a suspend (NoticeMessage) -> Unit is expected.
 */
class NoticeShowEffect(private val noticeView: NoticeService) : suspend (NoticeMessage) -> Unit {

    override suspend fun invoke(notice: NoticeMessage) {
        notice.show(noticeView)
    }
}
