/*
 * Shows one notice message by calling its show method with the given notice service.
 */
package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal suspend fun NoticeCollector(notice: NoticeMessage, noticeState: NoticeService) {
    notice.show(noticeState)
}
