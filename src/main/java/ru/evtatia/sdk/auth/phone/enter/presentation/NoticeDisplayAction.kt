/*
 * Shows each NoticeMessage by passing the held NoticeService to that message's own show method.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class NoticeDisplayAction(
    private val noticeHost: NoticeService
) {
    suspend operator fun invoke(notice: NoticeMessage) {
        notice.show(noticeHost)
    }
}
